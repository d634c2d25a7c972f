/*
 * Glide decoder from File to File: decode wraps the given file in FileDataFetcher without opening
 * or reading it, and ignores width, height and options.
 */
package filemodel;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public class FileModelLoaderFactory implements ResourceDecoder<File, File> {

    @Override
    public Resource<File> decode(File model, int width, int height, Options options) {
        return new FileDataFetcher(model);
    }

    @Override
    public boolean handles(File model, Options options) {
        // every file is accepted
        return true;
    }
}
