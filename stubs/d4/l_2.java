// com.bumptech.glide.load.engine.EngineJobListener / ResourceListener (Glide internal)
package d4;

public interface l_2 {
}
