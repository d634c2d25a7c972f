/*
 * Wraps a File in a Glide SimpleResource so it can be returned as a decoded resource.
 */
package filemodel;

import java.io.File;

import com.bumptech.glide.load.resource.SimpleResource;

public class FileDataFetcher extends SimpleResource<File> {
    public FileDataFetcher(File model) {
        super(model);
    }
}
