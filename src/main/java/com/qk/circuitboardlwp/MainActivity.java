/*
 * Runs an AndEngine live wallpaper: a circuit-board image over a chosen background, with
 * CircuitLineGlow sprites and three groups of GlowParticles sprites, panned sideways as the home
 * screen scrolls. onCreateEngineOptions picks a portrait or landscape camera from the screen
 * shape, onCreateResources loads every texture, and onCreateScene builds the scene and then loads
 * preferences through onSharedPreferenceChanged. Preferences become static color floats and fields
 * that repeating timer handlers read back every 0.1 or 0.5 seconds, so a settings change shows
 * without rebuilding the scene. WallpaperEngine draws only on request, and a background thread
 * keeps requesting frames while the static render flag is set.
 */
package com.qk.circuitboardlwp;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import java.io.IOException;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.SpriteGroup;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.ui.IGameInterface;

/**
 * The service is the renderer listener handed to each WallpaperEngine and also listens to its own
 * preferences file, so one instance holds the camera, scene, textures and current settings that
 * every callback below shares.
 */
public class MainActivity extends BaseLiveWallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String TAG = "MyActivity";
    protected static final float MAX_FRAME_TIME = 0.7f;

    public Scene loadScene;
    /**
     * Built by CreateTheScene and null until onCreateScene runs, which is why
     * onConfigurationChanged and onVisibilityChanged check it before use.
     */
    public Scene mScene;
    /**
     * Set true each time the system asks for a new engine; onVisibilityChanged reloads resources
     * when it is true on becoming visible, then keeps it true only for a preview engine.
     */
    protected static boolean reload = false;
    protected static boolean restart = false;
    /**
     * Controls the request loop started by startRenderThread. Being static, it is shared by every
     * WallpaperEngine in the process, so clearing it ends every running loop, not just the loop of
     * one engine.
     */
    private static boolean render = true;

    // Camera and screen mode
    public static int MODE;
    /**
     * Default portrait camera size. onCreateEngineOptions overwrites both with 480x800 or 800x480
     * and sets MODE to 0 for portrait or 1 for landscape to match; MODE is read later by
     * onConfigurationChanged and onOffsetsChanged.
     */
    public static int CAMERA_WIDTH = 480;
    public static int CAMERA_HEIGHT = 800;
    /**
     * Null until onCreateEngineOptions runs; onOffsetsChanged checks for null before panning it.
     */
    public Camera mCamera = null;
    /**
     * Selects which pan formula onOffsetsChanged uses. onCreateEngineOptions clears it for a
     * landscape start, and onConfigurationChanged sets or clears it on each rotation to portrait
     * or landscape.
     */
    public boolean shiftable = true;
    public boolean loadShift = true;

    // Static vars
    public static boolean initialCameraView = true;
    /**
     * Boxed Integer values that onSharedPreferenceChanged replaces with parsed preference strings
     * whose defaults are also 2.
     */
    public static Integer setCircuitLineGlowSpeed = 2;
    public static Integer setGlowOrbGlowingSpeed = 2;
    public static Integer particleSpeed = 2;
    public static boolean particlePathSpeedChanged = false;
    /**
     * Copied from particleSpeed once when the class loads, giving 2; later assignments to
     * particleSpeed do not change it, because the int holds its own copy of the unboxed value.
     */
    public static int currentParticleSpeed = particleSpeed;

    //------------------
    // Settings
    //------------------
    public static int glowOrbHighSpeed;
    public int glowOrbLowSpeed;
    public int countOfParticles = 0;

    /**
     * Particle count preference. The timers in loadGlowOrbs react only to 10, 100 and 200; any
     * other value leaves the medium and low particle groups as they are.
     */
    public int numOfParticles;
    public static int glowOrbGlowingSpeed;
    public static int circuitGlowLineSpeed;

    //Background variables
    public static String backgroundColor;
    private ITextureRegion blackGroundTextureRegion;
    private ITexture blackGroundTexture;
    /**
     * Background picture shown as-is when the background choice is Medium Blue.
     */
    private ITextureRegion bGroundTextureRegion;
    private ITexture bGroundTexture;
    /**
     * Second background picture, tinted by the scene timer with r, g, b for every background
     * choice other than Medium Blue.
     */
    private ITexture bwGroundTexture;
    private ITextureRegion bwGroundTextureRegion;
    /**
     * Whether a background is shown; the scene timer turns it into alpha 1 or 0 on whichever
     * background sprite is in use.
     */
    public boolean displayBackground;


    // Frame timing
    private static float FRAME_RATE = 15.0f;
  
    /**
     * Milliseconds per frame at FRAME_RATE: 1000 / 15 gives about 66.67.
     */
    private static float FRAME_TIME = (1000.0f / FRAME_RATE);
    /**
     * Same value, about 66.67 ms, because it is computed from FRAME_RATE.
     */
    private static final float SMOOTH_TIME = (1000.0f / FRAME_RATE);

    // Smooth Scrolling
    private static final int SCROLL_SMOOTH = 2;
    private static final float STANDARD_RATE = 15.0f;
    private static final float SMOOTH_RATE = 20.0f;

    //------------------
    // Our preferences
    //------------------
    public static final String SHARED_PREFS_NAME = "LiveWallpaperTemplateSettings";
    /**
     * Assigned in onCreateScene. onSharedPreferenceChanged reads this field rather than its prefs
     * argument, so it must be set before that method first runs.
     */
    public SharedPreferences mPrefs;

    //------------------
    // Circuit Texture
    //------------------
    private ITexture circuitBoardOnlyTexture;
    private ITextureRegion circuitBoardRegion;

    //-------------------
    // Color Variables
    //------------------
    public static float r, g, b, cr, cg,cb, pr = 0.0f, pg = 0.749f, pb = 1.0f, bcr, bcg, bcb;
    /**
     * Color names from preferences. setBackgroundColor, setCircuitBoardColor and setParticleColor
     * turn them into the static r/g/b, cr/cg/cb and pr/pg/pb floats; pr/pg/pb start at the Light
     * Blue particle color (0, 0.749, 1) and the others start at 0.
     */
    public static String circuitBoardColor;
    public static String particleColor;

    //-----------------
    // Visibility vars
    //-----------------
    public boolean circuitVisible;

    //------------------
    // Particle variables
    //-----------------

    private BuildableBitmapTextureAtlas mBitmapTextureAtlas;

    /**
     * The single particle image inside mBitmapTextureAtlas; the default particle group uses it
     * directly and every other particle gets its own deepCopy.
     */
    private ITextureRegion mParticleTextureRegion;
    /**
     * Particle batches of 100, 50 and 50 sprites. The default group ignores numOfParticles; the
     * medium and low groups are parked or given reloadPath calls according to it.
     */
    private SpriteGroup mSpriteGroupDefault;
    private SpriteGroup mSpriteGroupMed;
    private SpriteGroup mSpriteGroupLow;


    //---------------------------
    //Low Priority Circuit Objects
    //---------------------------
    private ITextureRegion c1TextureRegion;
    /**
     * One texture and one full-size region per CircuitLineGlow image; numbers 5 to 7 have no
     * texture because those sprites reuse the c4 region.
     */
    private ITexture c1Texture;
    private ITextureRegion c2TextureRegion;
    private ITexture c2Texture;
    private ITextureRegion c3TextureRegion;
    private ITexture c3Texture;
    private ITextureRegion c4TextureRegion;
    private ITexture c4Texture;
    private ITextureRegion c8TextureRegion;
    private ITexture c8Texture;
    private ITextureRegion c9TextureRegion;
    private ITexture c9Texture;
    private ITextureRegion c10TextureRegion;
    private ITexture c10Texture;
    private ITextureRegion c11TextureRegion;
    private ITexture c11Texture;
    private ITextureRegion c12TextureRegion;
    private ITexture c12Texture;
    private ITextureRegion c13TextureRegion;
    private ITexture c13Texture;
    private ITextureRegion c14TextureRegion;
    private ITexture c14Texture;
    private ITextureRegion c15TextureRegion;
    private ITexture c15Texture;
    private ITextureRegion c16TextureRegion;
    private ITexture c16Texture;
    private ITextureRegion c17TextureRegion;
    private ITexture c17Texture;
    private ITextureRegion c18TextureRegion;
    private ITexture c18Texture;
    private ITextureRegion c19TextureRegion;
    private ITexture c19Texture;
    private ITextureRegion c20TextureRegion;
    private ITexture c20Texture;
    private ITextureRegion c21TextureRegion;
    private ITexture c21Texture;
    private ITextureRegion c22TextureRegion;
    private ITexture c22Texture;
    private ITextureRegion c23TextureRegion;
    private ITexture c23Texture;


    @Override
    public void onCreate() {
        super.onCreate();

    }


    @Override
    public WallpaperService.Engine onCreateEngine() {
        // Marks that resources should be reloaded when the new engine first becomes visible with a
        // scene already built.
        reload = true;
        // The engine receives the service as its renderer listener, tying the GL surface to this
        // service's scene and resources.
        return new WallpaperEngine(this);
    }

    //----------------------------------------
    // RESIZE OPENGL CAMERA
    //----------------------------------------

    @Override
    public EngineOptions onCreateEngineOptions() {
        EngineOptions engineOptions;
        // The physical display size is read only to tell landscape from portrait; the camera
        // itself uses fixed 480x800 or 800x480 units whatever the real pixel count.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        // width and height gives screen size
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

            // A wider-than-tall display, for example 1920x1080, takes the landscape branch; a
            // square display goes to portrait because the test is strict.
            if (width > height) {
                CAMERA_WIDTH = 800;
                CAMERA_HEIGHT = 480;
                MODE = 1;
                shiftable = false;
                // The landscape camera starts at x 0, y 150, so it shows scene rows 150 to 630.
                // The 300 is the horizontal speed limit SmoothCamera uses to ease toward a new
                // center; the vertical and zoom limits are zero.
                mCamera = new SmoothCamera(0, 150, CAMERA_WIDTH, CAMERA_HEIGHT, 300, 0, 0);
                // RatioResolutionPolicy keeps the 800:480 aspect ratio on screens of another
                // shape, and the sensor orientation lets the view follow device rotation.
                engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
            } else {
                CAMERA_WIDTH = 480;
                CAMERA_HEIGHT = 800;
                MODE = 0;
                // The portrait camera covers scene x 0 to 480 and y 0 to 800 before any panning.
                mCamera = new SmoothCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, 300, 0, 0);
                engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_SENSOR, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
            }
        return engineOptions;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A rotation before the scene exists changes nothing.
        if (mScene == null)
            return;

            // MODE records the orientation the camera was built for. From a portrait start,
            // turning to landscape moves the scene 240 units left and selects the narrower pan;
            // returning to portrait puts the scene back at the origin and restores the wide pan.
            if(MODE == 0){
                // Any other orientation leaves the scene and shiftable unchanged.
                if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
                    mScene.setPosition(0,0);
                    shiftable = true;
                }else if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
                    mScene.setPosition(-240,0);
                    shiftable = false;
                    // Lets the camera follow the new surface size once the device has rotated.
                    mCamera.setResizeOnSurfaceSizeChanged(true);
                }
            }else if(MODE == 1){
                // From a landscape start, turning to portrait restores the wide pan and camera
                // resizing; turning back to landscape resets scale to 1 and the scene position to
                // the origin.
                if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
                    mCamera.setResizeOnSurfaceSizeChanged(true);
                    mScene.setPosition(0,0);
                    shiftable = true;
                }else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
                    mScene.setScale(1.0f);
                    mScene.setPosition(0,0);
                    shiftable = false;
                }
            }
    }

    @Override
    public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException {

        // 46x45 atlas holding only the particle image, with bilinear filtering for smooth scaling.
        this.mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 46, 45, TextureOptions.BILINEAR);

        this.mParticleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, getAssets(), "gfx/glowParticle2.png");
        
        try {
			// BlackPawn packing with zero spacing and padding; it must run before load so the
			// particle region has a place inside the atlas.
			this.mBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 0));
			
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			// A packing failure is only printed; loading and scene building carry on regardless.
			e.printStackTrace();
		}
        
        this.mBitmapTextureAtlas.load(); 

        //--------------------------------------------------
        // Load circuit only texture and region
        //--------------------------------------------------
        circuitBoardOnlyTexture = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/circuitOnlyresize_bw.png", TextureOptions.BILINEAR);
        // Each asset texture follows the same three steps: create it from the asset path, take a
        // region covering the whole texture, then load it so the sprites can draw it.
        circuitBoardRegion =  TextureRegionFactory.extractFromTexture(this.circuitBoardOnlyTexture);
        this.circuitBoardOnlyTexture.load();

        //--------------------------------------------------
        // Load background texture and region
        //--------------------------------------------------
        this.bGroundTexture = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/circuit_b_noGlowlargeRback_ReSize.png", BitmapTextureFormat.RGBA_8888, TextureOptions.NEAREST);
        // The two backgrounds use full RGBA_8888 and NEAREST filtering, while the circuit and glow
        // images use BILINEAR with the default format.
        this.bGroundTextureRegion = TextureRegionFactory.extractFromTexture(this.bGroundTexture);
        this.bGroundTexture.load();


        //-----------------------------------------------
        // Black White Background
        //      Texture and region
        //-----------------------------------------------
        this.bwGroundTexture = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/circuit_b_noGlowlargeRback_BW3.png", BitmapTextureFormat.RGBA_8888, TextureOptions.NEAREST);
        this.bwGroundTextureRegion = TextureRegionFactory.extractFromTexture(this.bwGroundTexture);
        this.bwGroundTexture.load();


        //-----------------------------------------------------
        // Load circuit line glow point texture and region
        //-----------------------------------------------------
        c1Texture = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/c1.png", TextureOptions.BILINEAR);
        c1TextureRegion =  TextureRegionFactory.extractFromTexture(this.c1Texture);
        this.c1Texture.load();

        c2Texture = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/c2.png", TextureOptions.BILINEAR);
        c2TextureRegion =  TextureRegionFactory.extractFromTexture(this.c2Texture);
        this.c2Texture.load();

        c3Texture = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/c3.png", TextureOptions.BILINEAR);
        c3TextureRegion =  TextureRegionFactory.extractFromTexture(this.c3Texture);
        this.c3Texture.load();

        c4Texture = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/c4.png", TextureOptions.BILINEAR);
        c4TextureRegion =  TextureRegionFactory.extractFromTexture(this.c4Texture);
        this.c4Texture.load();

        c8Texture = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/c8.png", TextureOptions.BILINEAR);
        c8TextureRegion =  TextureRegionFactory.extractFromTexture(this.c8Texture);
        this.c8Texture.load();

        c9Texture = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/c9.png", TextureOptions.BILINEAR);
        c9TextureRegion =  TextureRegionFactory.extractFromTexture(this.c9Texture);
        this.c9Texture.load();

        c10Texture = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/c10.png", TextureOptions.BILINEAR);
        c10TextureRegion =  TextureRegionFactory.extractFromTexture(this.c10Texture);
        this.c10Texture.load();

        c11Texture = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/c11.png", TextureOptions.BILINEAR);
        c11TextureRegion =  TextureRegionFactory.extractFromTexture(this.c11Texture);
        this.c11Texture.load();

        c12Texture = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/c12.png", TextureOptions.BILINEAR);
        c12TextureRegion =  TextureRegionFactory.extractFromTexture(this.c12Texture);
        this.c12Texture.load();

        c13Texture = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/c13.png", TextureOptions.BILINEAR);
        c13TextureRegion =  TextureRegionFactory.extractFromTexture(this.c13Texture);
        this.c13Texture.load();

        c14Texture = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/c14.png", TextureOptions.BILINEAR);
        c14TextureRegion =  TextureRegionFactory.extractFromTexture(this.c14Texture);
        this.c14Texture.load();

        c15Texture = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/c15.png", TextureOptions.BILINEAR);
        c15TextureRegion =  TextureRegionFactory.extractFromTexture(this.c15Texture);
        this.c15Texture.load();

        c16Texture = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/c16.png", TextureOptions.BILINEAR);
        c16TextureRegion =  TextureRegionFactory.extractFromTexture(this.c16Texture);
        this.c16Texture.load();

        c17Texture = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/c17.png", TextureOptions.BILINEAR);
        c17TextureRegion =  TextureRegionFactory.extractFromTexture(this.c17Texture);
        this.c17Texture.load();

        c18Texture = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/c18.png", TextureOptions.BILINEAR);
        c18TextureRegion =  TextureRegionFactory.extractFromTexture(this.c18Texture);
        this.c18Texture.load();

        c19Texture = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/c19.png", TextureOptions.BILINEAR);
        c19TextureRegion =  TextureRegionFactory.extractFromTexture(this.c19Texture);
        this.c19Texture.load();

        c20Texture = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/c20.png", TextureOptions.BILINEAR);
        c20TextureRegion =  TextureRegionFactory.extractFromTexture(this.c20Texture);
        this.c20Texture.load();

        c21Texture = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/c21.png", TextureOptions.BILINEAR);
        c21TextureRegion =  TextureRegionFactory.extractFromTexture(this.c21Texture);
        this.c21Texture.load();

        c22Texture = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/c22.png", TextureOptions.BILINEAR);
        c22TextureRegion =  TextureRegionFactory.extractFromTexture(this.c22Texture);
        this.c22Texture.load();

        c23Texture = new AssetBitmapTexture(this.getTextureManager(), this.getAssets(), "gfx/c23.png", TextureOptions.BILINEAR);
        c23TextureRegion =  TextureRegionFactory.extractFromTexture(this.c23Texture);
        this.c23Texture.load();

        // Tells the engine resources are ready; the engine moves on to onCreateScene only after
        // this call.
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }


    @Override
    public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {

        // Call our scene creator
        CreateTheScene();

        // Now create our SharedPreferences
        mPrefs = getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);

        // Register our SharedPreference Change Listener
        mPrefs.registerOnSharedPreferenceChangeListener(this);

        // Force preferences to load
        onSharedPreferenceChanged(mPrefs, null);

        // Call the callback to tell we're finished loading the scene
        pOnCreateSceneCallback.onCreateSceneFinished(this.mScene);
    }

    /**
     * Builds a new Scene: two background sprites, the circuit sprite, a 0.1-second timer that
     * applies the current settings to those three, then the CircuitLineGlow sprites and the
     * particle groups. Children draw in attach order, so the backgrounds draw first and the
     * particles last.
     */
    public void CreateTheScene() {
        mScene = new Scene();

        // Create the background
        final Sprite bGround;
        // Sprite positions are centers, so 450,375 places the middle of the picture there; the
        // timer may move it to 1800,0 later.
        bGround = new Sprite(450, 375, this.bGroundTextureRegion, this.getVertexBufferObjectManager()){
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                // Dithering is switched on before each draw of this sprite, which smooths banding
                // in gradual color changes.
                pGLState.enableDither();
            }
        };
        // Culling skips drawing whenever the sprite lies outside the camera view, which matters
        // once it has been moved out to 1800,0.
        bGround.setCullingEnabled(true);
        mScene.attachChild(bGround);

        final Sprite bwGround;
        bwGround = new Sprite(450, 375, this.bwGroundTextureRegion, this.getVertexBufferObjectManager()){
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        bwGround.setCullingEnabled(true);
        mScene.attachChild(bwGround);


        //----------------------------------------------
        // Load the circuit board
        //----------------------------------------------
        final Sprite circuit;
        // Circuit image centered at 600,375; the timer puts it back here when shown and moves it
        // to 1800,0 when hidden.
        circuit = new Sprite(600,375,this.circuitBoardRegion,this.getVertexBufferObjectManager()){

            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        circuit.setCullingEnabled(true);
        mScene.attachChild(circuit);
        // Repeats every 0.1 seconds, so preference changes reach these sprites within about a
        // tenth of a second. It reads backgroundColor, which onSharedPreferenceChanged sets inside
        // onCreateScene before the scene is handed to the engine; equals on a null name would
        // throw.
        mScene.registerUpdateHandler(new TimerHandler(0.1f,true,new
                ITimerCallback() {
                    @Override
                    public void onTimePassed(TimerHandler pTimerHandler) {

                        //----------------------
                        // Load the circuit
                        //----------------------
                        if (circuitVisible == true) {
                            circuit.setAlpha(1);
                            circuit.setPosition(600, 375);
                        } else {
                            circuit.setAlpha(0);
                            // Hidden by zero alpha and by moving it well to the right of any
                            // camera center onOffsetsChanged can set, which reach at most 720.
                            circuit.setPosition(1800,0);
                        }

                        //----------------------------------
                        // Load the desired background
                        //----------------------------------
                        if (displayBackground == true) {
                            // These alphas are overridden just below, where the background choice
                            // decides which of the two sprites ends up visible.
                            bGround.setAlpha(1);
                            bwGround.setAlpha(1);

                        } else {
                            bGround.setAlpha(0);
                            bwGround.setAlpha(0);
                        }

                        //------------------------------------------------------------------------------------
                        // Set position and color/texture of background based on selection
                        //------------------------------------------------------------------------------------
                        if(backgroundColor.equals("Medium Blue")){
                            // Medium Blue shows the ready-colored picture and parks the tintable
                            // one at 1800,0 with zero alpha.
                            bGround.setPosition(450, 375);
                            bwGround.setPosition(1800,0);
                            bwGround.setAlpha(0);
                            if (displayBackground == true) {
                                bGround.setAlpha(1);
                            } else {
                                bGround.setAlpha(0);
                            }
                        }else{
                            // Every other name, unknown ones included, uses the second picture
                            // tinted with r, g, b; an unmapped name keeps the last mapped color,
                            // which is black (0, 0, 0) before any match.
                            bGround.setPosition(1800,0);
                            bGround.setAlpha(0);
                            bwGround.setPosition(450,375);
                            bwGround.setColor(r,g,b);
                            if (displayBackground == true) {
                                bwGround.setAlpha(1);
                            } else {
                                bwGround.setAlpha(0);
                            }

                        }
                        // The circuit tint comes from cr, cg, cb and is applied whether or not the
                        // circuit is visible.
                        circuit.setColor(cr,cg,cb);
                    }
                }));
        
        // Load in all Low Priority Circuit Objects
        CircuitGlowPointLoad();

        // Glow orb particles
        loadGlowOrbs();
    }
    
    /**
     * Creates three SpriteGroups that batch particles from the shared atlas, with capacities 100,
     * 50 and 50, each filled to capacity. Every particle starts at x 1100 and gets its own
     * repeating 0.5-second timer that reapplies pr, pg, pb. The medium and low timers also apply
     * numOfParticles by parking particles at x 1200 or calling reloadPath on parked ones.
     */
    public void loadGlowOrbs(){
    	//-----------------------------------
    	// Glow Orb sprite groups and particles
        //-----------------------------------


        //Default and most resource intensive
        this.mSpriteGroupDefault = new SpriteGroup(0,0, this.mBitmapTextureAtlas,100, mEngine.getVertexBufferObjectManager());
        mScene.attachChild(this.mSpriteGroupDefault);

        for(int i = 0;i<100; i++){

            // Default particles share the one region and their timer never checks numOfParticles,
            // so these 100 are never parked at any setting.
            final GlowParticles glowy = new GlowParticles(1100,0,this.mParticleTextureRegion,this.getVertexBufferObjectManager());
            glowy.setCullingEnabled(true);
            glowy.registerUpdateHandler(new TimerHandler(0.5f, true, new
                    ITimerCallback() {
                        @Override
                        public void onTimePassed(TimerHandler pTimerHandler) {
                            // Only the color is reapplied for this group, half a second at most
                            // after a particle color change.
                            glowy.setColor(pr,pg,pb);
                        }
                    }));
            this.mSpriteGroupDefault.attachChild(glowy);
        }

        //Medium resource intensive
        this.mSpriteGroupMed = new SpriteGroup(0,0, this.mBitmapTextureAtlas,50, mEngine.getVertexBufferObjectManager());
        mScene.attachChild(this.mSpriteGroupMed);

        for(int i = 0;i<50; i++){

            // Each medium and low particle gets its own deepCopy of the particle region.
            final GlowParticles glowy = new GlowParticles(1100,0,this.mParticleTextureRegion.deepCopy(),this.getVertexBufferObjectManager());
            glowy.setCullingEnabled(true);
            glowy.registerUpdateHandler(new TimerHandler(0.5f, true, new
                    ITimerCallback() {
                        @Override
                        public void onTimePassed(TimerHandler pTimerHandler) {

                            // An x of exactly 1200 marks a parked particle. At 10 the timer clears
                            // its entity modifiers and sets that x; at 100 and 200 it calls
                            // reloadPath only on particles at 1200, so particles still at their
                            // starting x of 1100 are not matched.
                            if(numOfParticles == 10) {
                                glowy.clearEntityModifiers();
                                glowy.setX(1200);
                            }else if(numOfParticles == 100){
                                if(glowy.getX()==1200) {
                                    glowy.reloadPath();
                                }
                            } else if(numOfParticles == 200){
                                if(glowy.getX()==1200) {
                                    glowy.reloadPath();
                                }
                            }
                            glowy.setColor(pr,pg,pb);
                        }
                    }));
            this.mSpriteGroupMed.attachChild(glowy);
        }

        //Low resource intensive
        this.mSpriteGroupLow = new SpriteGroup(0,0, this.mBitmapTextureAtlas,50, mEngine.getVertexBufferObjectManager());
        mScene.attachChild(this.mSpriteGroupLow);

        for(int i = 0;i<50; i++){

            final GlowParticles glowy = new GlowParticles(1100,0,this.mParticleTextureRegion.deepCopy(),this.getVertexBufferObjectManager());
            glowy.setCullingEnabled(true);
            glowy.registerUpdateHandler(new TimerHandler(0.5f, true, new
                    ITimerCallback() {
                        @Override
                        public void onTimePassed(TimerHandler pTimerHandler) {

                            // The low group is parked at both 10 and 100 and gets reloadPath only
                            // at 200. Worked through: 10 leaves just the 100 default particles
                            // unparked, 100 adds the 50 medium ones for 150, and 200 adds the 50
                            // low ones for 200.
                            if(numOfParticles == 10) {
                                glowy.clearEntityModifiers();
                                glowy.setX(1200);
                            }else if(numOfParticles == 100){
                                glowy.clearEntityModifiers();
                                glowy.setX(1200);
                            }else if(numOfParticles == 200){
                                if(glowy.getX()==1200) {
                                    glowy.reloadPath();
                                }
                            }
                            glowy.setColor(pr,pg,pb);
                        }
                    }));
            this.mSpriteGroupLow.attachChild(glowy);
        }

        
    
    }


    /**
     * Rereads every setting whatever key changed; onCreateScene also calls it with a null key to
     * load the first values. The three set*Color calls at the end turn the color names into the
     * floats the timers read.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {

        // Lets register the various aspects of our preferences
        backgroundColor = mPrefs.getString("changeColor", "Medium Blue");
        // Defaults used when a key is absent: Medium Blue background shown, 100 particles, speed
        // 2, circuit shown, both glow speeds 2, and Light Blue particles and circuit.
        displayBackground = mPrefs.getBoolean("showBackground", true);
        // Numeric settings are stored as strings; a value that is not a decimal integer makes
        // parseInt throw NumberFormatException out of this listener.
        numOfParticles = Integer.parseInt(mPrefs.getString("numParticles", "100"));
        particleSpeed =  Integer.parseInt(mPrefs.getString("particleSpeed", "2"));
        circuitVisible = mPrefs.getBoolean("showCircuit", true);
        setCircuitLineGlowSpeed = Integer.parseInt(mPrefs.getString("CircuitLineGlowSpeed", "2"));
        setGlowOrbGlowingSpeed = Integer.parseInt(mPrefs.getString("GlowOrbGlowingSpeed", "2"));
        particleColor = mPrefs.getString("changeParticleColor", "Light Blue");
        circuitBoardColor = mPrefs.getString("changeCircuitBoardColor","Light Blue");

        // Now call methods to make everything happen
        chooseParticles();
        // The choose* and displayCircuit calls only return fields and change no state; the
        // set*Color calls that follow do the work.
        displayCircuit();
        chooseColor();
        chooseDisplayBackground();
        chooseCircuitLineGlowSpeed();
        chooseOrbGlowingSpeed();
        chooseParticleColor();
        chooseCircuitBoardColor();
        setBackgroundColor();
        setParticleColor();
        setCircuitBoardColor();

    }


    //------------------------------------------------
    // Accessors for the current preference values
    //------------------------------------------------
    public int chooseParticles(){
        // Each accessor returns the field last written by onSharedPreferenceChanged.
        return numOfParticles;
    }

    public int chooseCircuitLineGlowSpeed(){
        return setCircuitLineGlowSpeed;
    }

    public boolean chooseDisplayBackground(){
        return displayBackground;
    }

    public int chooseOrbGlowingSpeed(){
        return setGlowOrbGlowingSpeed;
    }

    public String chooseColor() {
        return backgroundColor;
    }

    public String chooseParticleColor(){
        return particleColor;
    }

    public String chooseCircuitBoardColor() {return circuitBoardColor;}

    public boolean displayCircuit(){
        return circuitVisible;
    }


    /**
     * The scene is already complete after CreateTheScene, but the callback must still be called so
     * the engine finishes start-up.
     */
    @Override
    public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) {

        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    /**
     * Maps the launcher's horizontal scroll fraction xOffset, 0 at the first home page and 1 at
     * the last, to a new camera center x while keeping the current center y. The MODE and
     * shiftable pair picks one of four formulas.
     */
    @Override
    public void onOffsetsChanged(float xOffset,
                                 float yOffset,
                                 float xOffsetStep,
                                 float yOffsetStep,
                                 int xPixelOffset,
                                 int yPixelOffset) {

        if(MODE == 0 && shiftable == true){
            if(mCamera != null){
                // Portrait wide pan: 480 * xOffset + 240, so xOffset 0, 0.5 and 1 give centers
                // 240, 480 and 720, moving the view from scene x 0-480 to 480-960.
                mCamera.setCenter(CAMERA_WIDTH *xOffset + 240, mCamera.getCenterY());
            }
        }else if(MODE == 0 && shiftable == false){
            if(mCamera != null){
                // Portrait start rotated to landscape: (480 / 2) * xOffset + 160, which is 240 *
                // xOffset + 160, centers 160 to 400.
                mCamera.setCenter((CAMERA_WIDTH /2) *xOffset+160, mCamera.getCenterY());
            }
        }else if(MODE == 1 && shiftable == true){
            if(mCamera != null){
                // Landscape start rotated to portrait: CAMERA_WIDTH is 800 here, so 400 * xOffset
                // + 240, centers 240 to 640.
                mCamera.setCenter((CAMERA_WIDTH/2)*xOffset +240, mCamera.getCenterY());
            }
        }else if(MODE ==1 && shiftable == false){
            if(mCamera != null){
                // Landscape start in landscape: 240 * xOffset + 400, centers 400 to 640; with the
                // 800-wide view that spans scene x 0-800 up to 240-1040.
                mCamera.setCenter(240 * xOffset + 400,mCamera.getCenterY());
            }
        }
    }


    /**
     * Places 23 CircuitLineGlow sprites at fixed scene coordinates, each a direct child of mScene
     * drawn after the circuit sprite and before the particle groups.
     */
    public void CircuitGlowPointLoad(){

        //----------------------------------------------
        //c1.png
        //----------------------------------------------
        final CircuitLineGlow c1 = new CircuitLineGlow(817, 494, this.c1TextureRegion, this.getVertexBufferObjectManager());
        mScene.attachChild(c1);
        
        //----------------------------------------------
        //c2.png
        //----------------------------------------------
        final CircuitLineGlow c2 = new CircuitLineGlow(795, 487, this.c2TextureRegion, this.getVertexBufferObjectManager());
        mScene.attachChild(c2);

        //----------------------------------------------
        //c3.png
        //----------------------------------------------
        final CircuitLineGlow c3 = new CircuitLineGlow(793, 474, this.c3TextureRegion, this.getVertexBufferObjectManager());
        mScene.attachChild(c3);
        
        //----------------------------------------------
        //c4.png
        //----------------------------------------------
        final CircuitLineGlow c4 = new CircuitLineGlow(844, 457, this.c4TextureRegion, this.getVertexBufferObjectManager());
        // The c4 region also serves c5, c6 and c7 below, each through its own deepCopy, since no
        // separate image exists for them.
        mScene.attachChild(c4);
        
        //----------------------------------------------
        //c4.png (copy)
        //----------------------------------------------
        final CircuitLineGlow c5 = new CircuitLineGlow(881, 445, this.c4TextureRegion.deepCopy(), this.getVertexBufferObjectManager());
        mScene.attachChild(c5);
        
        //----------------------------------------------
        //c4.png (copy)
        //----------------------------------------------
        final CircuitLineGlow c6 = new CircuitLineGlow(981, 408, this.c4TextureRegion.deepCopy(), this.getVertexBufferObjectManager());
        mScene.attachChild(c6);
        
        //----------------------------------------------
        //c4.png (copy)
        //----------------------------------------------
        final CircuitLineGlow c7 = new CircuitLineGlow(1014, 392, this.c4TextureRegion.deepCopy(), this.getVertexBufferObjectManager());
        mScene.attachChild(c7);
        
        //----------------------------------------------
        //c8.png
        //----------------------------------------------
        final CircuitLineGlow c8 = new CircuitLineGlow(684, 462, this.c8TextureRegion, this.getVertexBufferObjectManager());
        mScene.attachChild(c8);
        
        //----------------------------------------------
        //c9.png
        //----------------------------------------------
        final CircuitLineGlow c9 = new CircuitLineGlow(675, 446, this.c9TextureRegion, this.getVertexBufferObjectManager());
        mScene.attachChild(c9);
        
        //----------------------------------------------
        //c10.png
        //----------------------------------------------
        final CircuitLineGlow c10 = new CircuitLineGlow(743, 394, this.c10TextureRegion, this.getVertexBufferObjectManager());
        mScene.attachChild(c10);
        
        //----------------------------------------------
        //c11.png
        //----------------------------------------------
        final CircuitLineGlow c11 = new CircuitLineGlow(750, 381, this.c11TextureRegion, this.getVertexBufferObjectManager());
        mScene.attachChild(c11);
        
        //----------------------------------------------
        //c12.png
        //----------------------------------------------
        final CircuitLineGlow c12 = new CircuitLineGlow(769, 363, this.c12TextureRegion, this.getVertexBufferObjectManager());
        mScene.attachChild(c12);
        
        //----------------------------------------------
        //c13.png
        //----------------------------------------------
        final CircuitLineGlow c13 = new CircuitLineGlow(660, 376, this.c13TextureRegion, this.getVertexBufferObjectManager());
        mScene.attachChild(c13);
        
        //----------------------------------------------
        //c14.png
        //----------------------------------------------
        final CircuitLineGlow c14 = new CircuitLineGlow(646, 357, this.c14TextureRegion, this.getVertexBufferObjectManager());
        mScene.attachChild(c14);
        
        //----------------------------------------------
        //c15.png
        //----------------------------------------------
        final CircuitLineGlow c15 = new CircuitLineGlow(616, 344, this.c15TextureRegion, this.getVertexBufferObjectManager());
        mScene.attachChild(c15);
        
        //------------------------------
        //c16.png
        //------------------------------
        final CircuitLineGlow c16 = new CircuitLineGlow(667, 296, this.c16TextureRegion, this.getVertexBufferObjectManager());
        mScene.attachChild(c16);
        
        //------------------------------
        //c17.png
        //------------------------------
        final CircuitLineGlow c17 = new CircuitLineGlow(668, 278, this.c17TextureRegion, this.getVertexBufferObjectManager());
        mScene.attachChild(c17);
        
        //------------------------------
        //c18.png
        //------------------------------
        final CircuitLineGlow c18 = new CircuitLineGlow(780, 277, this.c18TextureRegion, this.getVertexBufferObjectManager());
        mScene.attachChild(c18);
        
        //------------------------------
        //c19.png
        //------------------------------
        final CircuitLineGlow c19 = new CircuitLineGlow(796, 266, this.c19TextureRegion, this.getVertexBufferObjectManager());
        mScene.attachChild(c19);
        
        //------------------------------
        //c20.png
        //------------------------------
        final CircuitLineGlow c20 = new CircuitLineGlow(761, 249, this.c20TextureRegion, this.getVertexBufferObjectManager());
        mScene.attachChild(c20);
        
        //------------------------------
        //c21.png
        //------------------------------
        final CircuitLineGlow c21 = new CircuitLineGlow(949, 258, this.c21TextureRegion, this.getVertexBufferObjectManager());
        mScene.attachChild(c21);
        
        //------------------------------
        //c22.png
        //------------------------------
        final CircuitLineGlow c22 = new CircuitLineGlow(920, 243, this.c22TextureRegion, this.getVertexBufferObjectManager());
        mScene.attachChild(c22);
        
        //------------------------------
        //c23.png
        //------------------------------
        final CircuitLineGlow c23 = new CircuitLineGlow(944, 241, this.c23TextureRegion, this.getVertexBufferObjectManager());
        mScene.attachChild(c23);
    }

    /**
     * Maps backgroundColor to r, g, b for tinting the second background picture. An unrecognised
     * name matches no branch and keeps the previous values. Light Blue here is (0.2, 0.2, 1), the
     * value the other two tables use for Medium Blue, and the Medium Blue values are set although
     * the timer shows the untinted picture for that name.
     */
    public void setBackgroundColor(){
        if(backgroundColor.equals("Light Blue")){
            r=0.2f; g=0.2f; b=1f;
        }else if(backgroundColor.equals("Medium Blue")) {
        
            r = 0.0f;
            g = 0.55f;
            b = 0.999f;
        }else if(backgroundColor.equals("Dark Blue")){
            r = 0.0f; g= 0.0f; b = 0.4f;
        }else if(backgroundColor.equals("Light Green")){
            r = 0.678f; g= 1.0f;  b = 0.184f;
        }else if(backgroundColor.equals("Medium Green")){
            r = 0.196f; g=0.804f; b=0.196f;
        }else if(backgroundColor.equals("Dark Green")){
            r =0.133f; g=0.545f; b=0.133f;
        }else if(backgroundColor.equals("Light Red")){
            r = 0.941f; g=0.502f; b=0.502f;
        }else if(backgroundColor.equals("Medium Red")){
            r = 1.0f; g=0.0f; b=0.0f;
        }else if(backgroundColor.equals("Dark Red")){
            r= 0.698f; g=0.133f; b=0.133f;
        }else if(backgroundColor.equals("Light Purple")){
            r = 0.933f; g=0.510f; b=0.933f;
        }else if(backgroundColor.equals("Medium Purple")){
            r = 0.600f; g=0.196f; b=0.800f;
        }else if(backgroundColor.equals("Dark Purple")){
            r=0.580f; g=0.0f; b=0.827f;
        }else if(backgroundColor.equals("Light Orange")){
            r=1.0f; g=0.627f; b=0.478f;
        }else if(backgroundColor.equals("Medium Orange")){
            r=1.0f; g=0.647f; b=0.0f;
        }else if(backgroundColor.equals("Dark Orange")){
            r=1.0f; g=0.549f; b=0.0f;
        }else if(backgroundColor.equals("Light Yellow")){
            r=1.0f; g=1.0f; b=0.878f;
        }else if(backgroundColor.equals("Medium Yellow")){
            r=1.0f; g=1.0f; b=0.0f;
        }else if(backgroundColor.equals("Dark Yellow")){
            r=0.933f; g=0.867f; b=0.510f;
        }else if(backgroundColor.equals("Light Grey")){
            r=0.827f; g=0.827f; b=0.827f;
        }else if(backgroundColor.equals("Medium Grey")){
            r=0.745f; g=0.745f; b=0.745f;
        }else if(backgroundColor.equals("Dark Grey")){
            r=0.412f; g=0.412f; b=0.412f;
        }else if(backgroundColor.equals("Light Brown")){
            r=0.804f; g=0.522f; b=0.247f;
        }else if(backgroundColor.equals("Medium Brown")){
            r=0.745f; g=0.322f; b=0.176f;
        }else if(backgroundColor.equals("Dark Brown")){
            r=0.515f; g=0.271f; b=0.075f;
        }else if(backgroundColor.equals("Black")){
            r=0.0f; g=0.0f; b=0.0f;
        }else if(backgroundColor.equals("White")){
            r=1.0f; g=1.0f; b=1.0f;
        }
    }

    /**
     * Same name table for pr, pg, pb, which every particle's 0.5-second timer applies; an
     * unrecognised name keeps the previous color, initially the Light Blue value.
     */
    public void setParticleColor(){
        if(particleColor.equals("Light Blue")){
            pr=0.0f; pg=0.749f; pb=1.0f;
        }else if(particleColor.equals("Medium Blue")) {
            pr = 0.2f; pg = 0.2f; pb = 1f;
        }else if(particleColor.equals("Dark Blue")){
            pr = 0.0f; pg = 0.0f; pb = 0.4f;
        }else if(particleColor.equals("Light Green")){
            pr = 0.678f; pg = 1.0f;  pb = 0.184f;
        }else if(particleColor.equals("Medium Green")){
            pr = 0.196f; pg = 0.804f; pb = 0.196f;
        }else if(particleColor.equals("Dark Green")){
            pr = 0.133f; pg = 0.545f; pb = 0.133f;
        }else if(particleColor.equals("Light Red")){
            pr = 0.941f; pg = 0.502f; pb = 0.502f;
        }else if(particleColor.equals("Medium Red")){
            pr = 1.0f; pg = 0.0f; pb = 0.0f;
        }else if(particleColor.equals("Dark Red")){
            pr = 0.698f; pg = 0.133f; pb = 0.133f;
        }else if(particleColor.equals("Light Purple")){
            pr = 0.933f; pg = 0.510f; pb = 0.933f;
        }else if(particleColor.equals("Medium Purple")){
            pr = 0.600f; pg = 0.196f; pb = 0.800f;
        }else if(particleColor.equals("Dark Purple")){
            pr = 0.580f; pg= 0.0f; pb=0.827f;
        }else if(particleColor.equals("Light Orange")){
            pr = 1.0f; pg = 0.627f; pb = 0.478f;
        }else if(particleColor.equals("Medium Orange")){
            pr = 1.0f; pg = 0.647f; pb = 0.0f;
        }else if(particleColor.equals("Dark Orange")){
            pr = 1.0f; pg = 0.549f; pb = 0.0f;
        }else if(particleColor.equals("Light Yellow")){
            pr = 1.0f; pg = 1.0f; pb = 0.878f;
        }else if(particleColor.equals("Medium Yellow")){
            pr = 1.0f; pg = 1.0f; pb = 0.0f;
        }else if(particleColor.equals("Dark Yellow")){
            pr = 0.933f; pg = 0.867f; pb = 0.510f;
        }else if(particleColor.equals("Light Grey")){
            pr = 0.827f; pg = 0.827f; pb = 0.827f;
        }else if(particleColor.equals("Medium Grey")){
            pr = 0.745f; pg = 0.745f; pb = 0.745f;
        }else if(particleColor.equals("Dark Grey")){
            pr = 0.412f; pg = 0.412f; pb = 0.412f;
        }else if(particleColor.equals("Light Brown")){
            pr = 0.804f; pg = 0.522f; pb = 0.247f;
        }else if(particleColor.equals("Medium Brown")){
            pr = 0.745f; pg = 0.322f; pb = 0.176f;
        }else if(particleColor.equals("Dark Brown")){
            pr = 0.515f; pg = 0.271f; pb = 0.075f;
        }else if(particleColor.equals("Black")){
            pr = 0.0f; pg=0.0f; pb=0.0f;
        }else if(particleColor.equals("White")){
            pr = 1.0f; pg = 1.0f; pb = 1.0f;
        }
    }

    /**
     * Same table for cr, cg, cb, applied to the circuit sprite by the 0.1-second scene timer;
     * these stay at 0 until the first preference load.
     */
    public void setCircuitBoardColor(){
        if(circuitBoardColor.equals("Light Blue")){
            cr=0.0f; cg=0.749f; cb=1.0f;
        }else if(circuitBoardColor.equals("Medium Blue")) {
            cr = 0.2f; cg = 0.2f; cb = 1f;
        }else if(circuitBoardColor.equals("Dark Blue")){
            cr = 0.0f; cg = 0.0f;cb = 0.4f;
        }else if(circuitBoardColor.equals("Light Green")){
            cr = 0.678f; cg = 1.0f;  cb = 0.184f;
        }else if(circuitBoardColor.equals("Medium Green")){
            cr = 0.196f; cg = 0.804f; cb = 0.196f;
        }else if(circuitBoardColor.equals("Dark Green")){
            cr = 0.133f; cg = 0.545f; cb = 0.133f;
        }else if(circuitBoardColor.equals("Light Red")){
            cr = 0.941f; cg = 0.502f; cb = 0.502f;
        }else if(circuitBoardColor.equals("Medium Red")){
            cr = 1.0f; cg = 0.0f; cb = 0.0f;
        }else if(circuitBoardColor.equals("Dark Red")){
            cr = 0.698f; cg = 0.133f; cb = 0.133f;
        }else if(circuitBoardColor.equals("Light Purple")){
            cr = 0.933f; cg = 0.510f; cb = 0.933f;
        }else if(circuitBoardColor.equals("Medium Purple")){
            cr = 0.600f; cg = 0.196f; cb = 0.800f;
        }else if(circuitBoardColor.equals("Dark Purple")){
            cr=0.580f; cg = 0.0f; cb=0.827f;
        }else if(circuitBoardColor.equals("Light Orange")){
            cr = 1.0f; cg = 0.627f; cb = 0.478f;
        }else if(circuitBoardColor.equals("Medium Orange")){
            cr = 1.0f; cg = 0.647f; cb = 0.0f;
        }else if(circuitBoardColor.equals("Dark Orange")){
            cr = 1.0f; cg = 0.549f; cb = 0.0f;
        }else if(circuitBoardColor.equals("Light Yellow")){
            cr = 1.0f; cg = 1.0f; cb = 0.878f;
        }else if(circuitBoardColor.equals("Medium Yellow")){
            cr = 1.0f; cg = 1.0f; cb = 0.0f;
        }else if(circuitBoardColor.equals("Dark Yellow")){
            cr = 0.933f; cg = 0.867f; cb = 0.510f;
        }else if(circuitBoardColor.equals("Light Grey")){
            cr = 0.827f; cg = 0.827f; cb = 0.827f;
        }else if(circuitBoardColor.equals("Medium Grey")){
            cr = 0.745f; cg = 0.745f; cb = 0.745f;
        }else if(circuitBoardColor.equals("Dark Grey")){
            cr = 0.412f; cg = 0.412f; cb = 0.412f;
        }else if(circuitBoardColor.equals("Light Brown")){
            cr = 0.804f; cg = 0.522f; cb = 0.247f;
        }else if(circuitBoardColor.equals("Medium Brown")){
            cr = 0.745f; cg = 0.322f; cb = 0.176f;
        }else if(circuitBoardColor.equals("Dark Brown")){
            cr = 0.515f; cg = 0.271f; cb = 0.075f;
        }else if(circuitBoardColor.equals("Black")){
            cr = 0.0f; cg=0.0f; cb=0.0f;
        }else if(circuitBoardColor.equals("White")){
            cr = 1.0f; cg = 1.0f; cb = 1.0f;
        }
    }

    //------------------------------------
    // Getters and Setters for Reload
    //------------------------------------
    public static boolean isReload() {
        // Static accessors for the reload flag that onCreateEngine sets and WallpaperEngine reads
        // and clears.
        return reload;
    }

    public static void setReload(boolean reload) {
        MainActivity.reload = reload;
    }

    /**
     * GL wallpaper engine that draws only when asked, drives its own frame requests from a
     * background thread, stops that thread when hidden and starts a new one when shown again.
     */
    protected class WallpaperEngine extends BaseLiveWallpaperService.BaseWallpaperGLEngine {


        /**
         * Shadows the outer TAG so this engine's log lines carry its class name.
         */
        private final String TAG = WallpaperEngine.class.getName();
        public WallpaperEngine(IRendererListener pRendererListener) {
            super(pRendererListener);
            // render only when requested
            setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

            // Frames appear only because this thread keeps requesting them.
            startRenderThread();


        }

        /**
         * Sets render and starts a new thread that calls requestRender in a tight loop with no
         * sleep, so the GL thread keeps finding a frame pending while render is true.
         */
        private void startRenderThread(){
            render = true;
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    while(render){
                        requestRender();
                    }
                }
            };
            new Thread(task).start();
        }

        @Override
        public void onVisibilityChanged(boolean visibility) {
            Log.d(TAG,"onVisibilityChanged visibility["+visibility+"]");
            Log.d(TAG,"onVisibilityChanged isPreview["+isPreview()+"]");
            Log.d(TAG,"onVisibilityChanged reload["+reload+"]");

            // Hidden: clearing render ends the request loop, so no new frames are requested while
            // the wallpaper is out of sight.
            if(!visibility){
                render = false;
            }else{

                // Visible with a pending reload and a built scene: the engine's resources are
                // reloaded before frames are requested again.
                if(reload && MainActivity.this.mScene != null){
                    MainActivity.this.getEngine().onReloadResources();

                    Log.d(TAG,"onVisibilityChanged isPreview inside["+isPreview()+"]");

                    // A preview engine keeps reload set, so it reloads again each time it becomes
                    // visible; any other engine clears it after one reload, and because reload is
                    // static, that also clears it for other engines.
                    if(isPreview()){
                        reload = true;
                    }else{
                        reload = false;
                    }
                }
                // A new request loop starts on every change to visible, whether or not resources
                // were reloaded.
                startRenderThread();
            }
        }
    }

}
