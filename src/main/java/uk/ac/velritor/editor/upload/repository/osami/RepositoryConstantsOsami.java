package uk.ac.velritor.editor.upload.repository.osami;

/**
 * Web service of the Osami repository, as set from the upload preferences; null until set.
 */
public class RepositoryConstantsOsami {

    private static String address;
    private static String serviceName;
    private static String namespace;

    public static void setValues(String address, String serviceName, String namespace) {
        RepositoryConstantsOsami.address = address;
        RepositoryConstantsOsami.serviceName = serviceName;
        RepositoryConstantsOsami.namespace = namespace;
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
