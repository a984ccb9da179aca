package prefs;

import me.zhanghai.android.files.provider.root.RootStrategy;

public final class Settings {
    public static final EnumSetting<RootStrategy> ROOT_STRATEGY = new EnumSetting<>("root_strategy",
            RootStrategy.class, RootStrategy.AUTOMATIC);

    private Settings() {
    }

    /**
     * A setting kept in the app's default SharedPreferences as the constant's name; read it with
     * helpers.Extensions.valueOf.
     */
    public static final class EnumSetting<E extends Enum<E>> {
        public final String key;
        public final Class<E> type;
        public final E defaultValue;

        public EnumSetting(String key, Class<E> type, E defaultValue) {
            this.key = key;
            this.type = type;
            this.defaultValue = defaultValue;
        }
    }
}
