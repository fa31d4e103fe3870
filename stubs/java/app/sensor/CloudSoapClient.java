// Stand-in for the probe vendor's cloud service and its SOAP client library, which cannot be had here:
// CloudTransport's client (app.sensor.SensorClient) with every request refused as unavailable.
package app.sensor;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud client CloudTransport uses. No cloud service or SOAP library is part of this build, so
 * every request fails with code 503 and the answers read as empty. It is only reached once the
 * cloud keys are set, which nothing does (see README: the cloud transport is not joined).
 */
class CloudSoapClient extends SensorClient {

    @Override
    Request newRequest(String method, String responseName) {
        return new Request(method, responseName) {
            @Override
            Request withParam(String key, Object value) {
                return this;
            }

            @Override
            Object send() {
                return null;
            }
        };
    }

    @Override
    Object sendRequest2(Request request) throws ErrorCodeException {
        throw new ErrorCodeException(503, "Cloud service not available: " + request.getAction());
    }

    @Override
    List<Connection> parseConnections(Object body) {
        return new ArrayList<>();
    }

    @Override
    int countItems(Object responseEntity) {
        return 0;
    }

    @Override
    String getString(Object responseEntity, String fieldName) {
        return null;
    }

    @Override
    List<String> getStringList(Object responseEntity, String elementName) {
        return new ArrayList<>();
    }
}
