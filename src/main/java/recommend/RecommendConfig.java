package recommend;

public abstract class RecommendConfig {
    /**
     * 个性化推荐: on unless the user turned it off (preference personal_recommend/enabled), read at
     * start by ModuleBookShelfApplication.
     */
    public static boolean personalRecommendEnabled = true;
}
