/*
 * Builds a name's collation key so that names can be compared under the collator's rules.
 */
package me.zhanghai.android.files.filelist;

import java.text.CollationKey;
import java.text.Collator;

public final class CollationKeys {
    private CollationKeys() {
    }

    public static CollationKey of(Collator collator, String name) {
        return collator.getCollationKey(name);
    }
}
