package theme;

/**
 * Order matters, because styleable indices are positions in this array.
 */
public abstract class ThemeAttrs {
    // Styleable attribute ids: three framework attributes followed by app attributes
    public static final int[] attrs = {16842948, 16842987, 16842993, 2130969046, 2130969047, 2130969048,
            2130969049, 2130969050, 2130969193, 2130969517, 2130969584, 2130969659};
}
