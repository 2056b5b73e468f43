package com.qk.circuitboardlwp;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int CircuitGlowSpeed=0x7f050006;
        public static final int CircuitGlowSpeed_Values=0x7f050007;
        public static final int Color_Values=0x7f050001;
        public static final int Colors=0x7f050000;
        public static final int OrbGlowingSpeed=0x7f050008;
        public static final int OrbGlowingSpeed_Values=0x7f050009;
        public static final int ParticleSpeed=0x7f050004;
        public static final int ParticleSpeed_Values=0x7f050005;
        public static final int Particle_Values=0x7f050003;
        public static final int Particles=0x7f050002;
        public static final int changeCircuitBoardColor=0x7f05000e;
        public static final int changeCircuitBoardColor_Values=0x7f05000f;
        public static final int changeColor=0x7f05000a;
        public static final int changeColor_Values=0x7f05000b;
        public static final int changeParticleColor=0x7f05000c;
        public static final int changeParticleColor_Values=0x7f05000d;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int bground_thumb=0x7f020000;
        public static final int ic_launcher=0x7f020001;
    }
    public static final class layout {
        public static final int ad_layout=0x7f030000;
    }
    public static final class string {
        public static final int BackGround_title=0x7f060007;
        public static final int CircuitBoard_title=0x7f060006;
        public static final int app_name=0x7f060000;
        public static final int colorDefault=0x7f060004;
        public static final int particle_title=0x7f060005;
        public static final int setting_desc=0x7f060003;
        public static final int wallpaper_description=0x7f060001;
        public static final int wallpaper_settings=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070001;
        public static final int Theme_MyTheme=0x7f070000;
    }
    public static final class xml {
        public static final int wallpaper=0x7f040000;
        public static final int wallpaper_settings=0x7f040001;
    }
}
