package basic.game.core.basicgame;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int colorAccent = 0x7f010000;
        public static final int colorPrimary = 0x7f010001;
        public static final int colorPrimaryDark = 0x7f010002;
    }

    public static final class dimen {
        private dimen() {}

        public static final int height_game_view = 0x7f020000;
        public static final int width_game_view = 0x7f020001;
    }

    public static final class id {
        private id() {}

        public static final int activity_main = 0x7f030000;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_main = 0x7f040000;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f050000;
    }

    public static final class raw {
        private raw() {}

        public static final int bonus = 0x7f060000;
        public static final int bonus2 = 0x7f060001;
        public static final int crashmap = 0x7f060002;
        public static final int geiger1 = 0x7f060003;
        public static final int headshot1 = 0x7f060004;
        public static final int headshot3 = 0x7f060005;
        public static final int hit = 0x7f060006;
        public static final int hud = 0x7f060007;
        public static final int jump_crash = 0x7f060008;
        public static final int lazer = 0x7f060009;
        public static final int pl_metal1 = 0x7f06000a;
        public static final int pl_tile1 = 0x7f06000b;
        public static final int shoot1 = 0x7f06000c;
        public static final int shoot3 = 0x7f06000d;
        public static final int stone = 0x7f06000e;
        public static final int tic = 0x7f06000f;
    }

    public static final class string {
        private string() {}

        public static final int admob_banner_id = 0x7f070000;
        public static final int admob_interstitial_id = 0x7f070001;
        public static final int app_name = 0x7f070002;
    }
}
