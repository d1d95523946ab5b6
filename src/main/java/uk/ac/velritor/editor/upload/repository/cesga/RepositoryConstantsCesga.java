package uk.ac.velritor.editor.upload.repository.cesga;

/**
 * Web service of the Cesga repository, as set from the upload preferences; null until set.
 */
public class RepositoryConstantsCesga {

    private static String address;
    private static String serviceName;
    private static String namespace;

    public static void setValues(String address, String serviceName, String namespace) {
        RepositoryConstantsCesga.address = address;
        RepositoryConstantsCesga.serviceName = serviceName;
        RepositoryConstantsCesga.namespace = namespace;
    }

    public static String getAddress() {
        return address;
    }

    public static String getServiceName() {
        return serviceName;
    }

    public static String getNamespace() {
        return namespace;
    }
}
