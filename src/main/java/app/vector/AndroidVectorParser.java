/*
 * Wraps an XML parser for reading vector attributes, and after each typed-array read it ORs that
 * array's changing configuration bits into one running mask. Every read method makes its
 * underlying call first and then merges, so the mask gathers bits from all reads made so far.
 */
package app.vector;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderHelper;

import PermissionHelper.BookGridAdapter;

import adapters.BookCollectionAdapter;

public final class AndroidVectorParser {
   public final XmlPullParser parser;
   // Union of the changing configurations of every TypedArray read through this parser.
   public int changingConfigurations;

   /**
    * XmlResourceParser is an XmlPullParser, so it is stored under the wider type, and the mask
    * starts empty at 0.
    */
   public AndroidVectorParser(XmlResourceParser parser) {
      this.parser = parser;
      this.changingConfigurations = 0;
   }

   @Override
   public final String toString() {
      // Renders the parser and the current mask, for example AndroidVectorParser(xmlParser=…,
      // config=4).
      return StringBuilderHelper.appendAndBuild(new StringBuilder("AndroidVectorParser(xmlParser=").append(this.parser).append(", config="), this.changingConfigurations, ')');
   }

   public final TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet set, int[] attrs) {
      TypedArray array = BookGridAdapter.obtainAttributes2(resources, theme, set, attrs);
      // Throws with this message when the helper returns null, so callers always get a non-null
      // array.
      Intrinsics.checkNotNull(array, "obtainAttributes(\n      \u2026          attrs\n        )");
      // Bits are merged only after a successful obtain, so a failed call leaves the mask
      // unchanged.
      this.mergeChangingConfigurations(array.getChangingConfigurations());
      return array;
   }

   public final BookCollectionAdapter getNamedAdapter(TypedArray array, Resources.Theme theme, String name, int index) {
      BookCollectionAdapter adapter = BookGridAdapter.getNamedAdapter(array, this.parser, theme, name, index);
      this.mergeChangingConfigurations(array.getChangingConfigurations());
      return adapter;
   }

   public final String getString(TypedArray array, int index) {
      // TypedArray.getString returns null when the index holds no value, and that null is passed
      // straight to the caller.
      String string = array.getString(index);
      this.mergeChangingConfigurations(array.getChangingConfigurations());
      return string;
   }

   public final int getNamedInt(TypedArray array, String name, int index, int defaultValue) {
      int value = BookGridAdapter.timeText(array, this.parser, name, index, defaultValue);
      this.mergeChangingConfigurations(array.getChangingConfigurations());
      return value;
   }

   public final float getNamedFloat(TypedArray array, String name, int index, float defaultValue) {
      float value = BookGridAdapter.timeWidth(array, this.parser, name, index, defaultValue);
      this.mergeChangingConfigurations(array.getChangingConfigurations());
      return value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AndroidVectorParser)) {
         return false;
      } else {
         // Two wrappers around the same parser are equal only if they have merged the same
         // configuration bits.
         AndroidVectorParser that = (AndroidVectorParser)other;
         if (!Intrinsics.areEqual(this.parser, that.parser)) {
            return false;
         } else {
            return this.changingConfigurations == that.changingConfigurations;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Example: a parser hash of 10 and a mask of 4 give 10 * 31 + 4 = 314. The hash changes
      // whenever a read adds new bits.
      return this.parser.hashCode() * 31 + this.changingConfigurations;
   }

   public final void mergeChangingConfigurations(int configurations) {
      // OR only adds bits and never clears them, so merging a value twice changes nothing. For
      // example, 0x04 merged with 0x80 gives 0x84.
      this.changingConfigurations = configurations | this.changingConfigurations;
   }
}
