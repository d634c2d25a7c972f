package filemodel;

import java.io.File;

import decoding.DecodeOptions;
import decoding.Decoder;

import resource.DecodedResource;

/**
 * Decoder that returns the given file as its value; width, height and options are ignored.
 */
public class FileModelLoaderFactory implements Decoder<File, File> {

    @Override
    public DecodedResource<File> decode(File model, int width, int height, DecodeOptions options) {
        return new FileDataFetcher(model);
    }

    @Override
    public boolean handles(File model, DecodeOptions options) {
        // every file is accepted
        return true;
    }
}
