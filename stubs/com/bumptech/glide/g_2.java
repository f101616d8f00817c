// com.bumptech.glide.GlideExperiments$Builder (Glide internal): its experiments map
package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

public class g_2 {
    public final Map<Object, Object> a = new HashMap<>();
}
