/*
 * Builds the cache file path for a rendered map image and turns such a path back into a URL.
 * getImageFileName hashes the map parameters and output option together, so equal inputs land on
 * the same file under the output directory's cache folder, sorted into a folder per map name.
 * pathToUrl removes that same output directory prefix and appends the rest to the site base. The
 * two methods share only the outputPath and outputSite given to the constructor.
 */
package com.torrerio.services.util.cache;

import java.io.File;
import java.io.NotSerializableException;

import com.torrerio.services.components.commontypes.ImageOutputOption;
import com.torrerio.services.components.commontypes.MapParameter;
import com.torrerio.services.components.commontypes.OutputFormat;
import com.torrerio.services.util.Tool;

/**
 * 以地图参数和输出选项的 MD5 摘要命名缓存文件：
 * {outputPath}/cache/{mapName}/{digest}.{png|jpg|...}.
 */
public class ImageCacheHelperImpl implements ImageCacheHelper {

    private final String outputPath;
    private final String outputSite;

    public ImageCacheHelperImpl(String outputPath, String outputSite) {
        this.outputPath = outputPath;
        this.outputSite = outputSite;
    }

    @Override
    public String getImageFileName(MapParameter mapParam, ImageOutputOption outputOption) {
        // A null option, a null format or DEFAULT all fall back to PNG; the format only picks the
        // extension, e.g. JPG gives "<digest>.jpg".
        OutputFormat format = outputOption == null || outputOption.format == null || outputOption.format == OutputFormat.DEFAULT
                ? OutputFormat.PNG : outputOption.format;
        String digest;
        try {
            // Both objects go into one array, so a change in either changes the digest; a
            // non-serializable part is rethrown as an unchecked exception.
            digest = Tool.computeObjectDigest(new Object[] { mapParam, outputOption });
        } catch (NotSerializableException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
        // Characters that Windows forbids in file names become underscores, e.g. map "a/b:c" gives
        // folder "a_b_c"; a null name is treated as empty.
        String mapName = mapParam.name == null ? "" : mapParam.name.replaceAll("[\\\\/:*?\"<>|]", "_");
        File file = new File(new File(new File(outputPath, "cache"), mapName), digest + "." + format.name().toLowerCase());
        return file.getAbsolutePath();
    }

    @Override
    public String pathToUrl(String path) {
        String base = new File(outputPath).getAbsolutePath();
        String absolute = new File(path).getAbsolutePath();
        // The prefix test is a plain string comparison; a path outside the output directory is
        // kept whole, as it was passed in.
        String relative = absolute.startsWith(base) ? absolute.substring(base.length()) : path;
        // Backslashes become slashes and leading slashes are dropped, e.g. base "/out" and
        // "/out/cache/m/x.png" give "cache/m/x.png".
        relative = relative.replace('\\', '/');
        while (relative.startsWith("/")) {
            relative = relative.substring(1);
        }
        // A null site becomes "/", which yields a URL relative to the host root; only the relative
        // part is passed to the encoder.
        String site = outputSite == null ? "" : outputSite;
        if (!site.endsWith("/")) {
            site = site + "/";
        }
        return site + Tool.encodeURLWithUTF8(relative);
    }
}
