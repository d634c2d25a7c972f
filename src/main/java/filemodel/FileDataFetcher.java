package filemodel;

import java.io.File;

import resourcebase.ValueResource;

/**
 * Resource that holds the given File as its value.
 */
public class FileDataFetcher extends ValueResource<File> {
    public FileDataFetcher(File model) {
        super(model);
    }
}
