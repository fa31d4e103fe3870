// Stand-in for the unidentified outside library class that the decompiled code names d.c.a.a.ApiDetails
// (connection details handed to d.c.a.a.ClientBuilder by core NorvolinRestClient). Members: those the callers use.
package d.c.a.a;

public interface ApiDetails {

    String getUrl();

    String getUsername();

    String getPassword();
}
