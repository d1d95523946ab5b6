package uk.ac.velritor.editor.upload.repository.suma;

/**
 * Web service of the Suma repository, as set from the upload preferences; null until set.
 */
public class RepositoryConstantsSuma {

    private static String address;
    private static String serviceName;
    private static String namespace;

    public static void setValues(String address, String serviceName, String namespace) {
        RepositoryConstantsSuma.address = address;
        RepositoryConstantsSuma.serviceName = serviceName;
        RepositoryConstantsSuma.namespace = namespace;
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
