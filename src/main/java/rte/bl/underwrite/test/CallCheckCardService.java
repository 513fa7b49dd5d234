/*
 * Sends a set of card details to a remote status servlet as a serialized Java object over an HTTP
 * POST, and logs the reply line by line. main fills a Vector with five strings and wraps it with a
 * false flag in a two-element array. It passes that array to result, which picks the host, opens
 * the connection through a handler fetched by getURLStreamHandler, writes the Vector and reads the
 * response.
 */
package rte.bl.underwrite.test;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLStreamHandler;
import java.util.Vector;

import rte.CheckParam;
import rte.Mrte;

import utility.support.DateInfo;

/**
 * Call Web Service
 */
public class CallCheckCardService extends Mrte {

    public static void main(String args[]) {
        try {
            System.out.println(">>>>start date " + DateInfo.sysDate() + ", time " + DateInfo.sysTime(6));
            CallCheckCardService ccs = new CallCheckCardService();
            
            boolean testPassed = false;
            Vector vti = new Vector();
            
            vti.add("1000000000001"); //pid
            vti.add("สมชาย"); //first name
            vti.add("ใจดี"); //last name
            vti.add("25360121"); //birth date
            vti.add("AA0000000000"); //laser code
            
            Vector vto = (Vector)ccs.result(new Object[]{testPassed, vti});
            System.out.println("vchk size : "+vto.size());
            
            if (vto.size() == 0) System.out.println("Not Found!!");
            else for (int i = 0; i < vto.size(); i++) System.out.println("i "+i+" value : "+(String)vto.get(i));
            System.out.println(">>>>end date " + DateInfo.sysDate() + ", time " + DateInfo.sysTime(6));
	} catch (Exception ex) {
            System.out.println("Error : "+ex.getMessage());
	}
    }
    
    /**
     * result casts element 0 to Boolean and element 1 to Vector, so a caller must pass a
     * two-element Object array; the size check is left to CheckParam.
     */
    public boolean paramOK(Object object) {
        return CheckParam.checkObjectArray(object, 2);        
    }

    public Object result(Object object) throws Exception {
        System.out.println("---- class CallCheckCardService ----");
        Object vto = new Vector();
        Object[] vti = (Object[])object;
        boolean testPassed = ((Boolean)vti[0]).booleanValue();
        Vector vchk = (Vector)vti[1];
        System.out.println("test "+testPassed);
        Vector vec = null;
        String ip = "";
        if (testPassed) ip = System.getProperty("getstatus.host.passed", "localhost");
        else ip = System.getProperty("getstatus.host", "localhost");
        String adr = "http://" + ip + "/CheckCardStatus/GetStatusServlet";
        System.out.println("address : "+adr);
        URLStreamHandler handler = getURLStreamHandler("http");
        System.out.println("getURLStreamHandler");
        // If the reflective lookup returned null, passing null as the handler makes the URL
        // constructor use the default handler for http.
        URL url = new URL(null, adr, handler);
        System.out.println(">>Connect URL");
        HttpURLConnection connection = (HttpURLConnection)url.openConnection();
        connection.setRequestMethod("POST");
        // setDoOutput must be set before connect, otherwise getOutputStream cannot be used to send
        // the request body.
        connection.setDoOutput(true);
        System.out.println(">>Call Web Service : "+url.toString());
        connection.connect();
        System.out.println("pid : [hidden]"+"\nfirstName : [hidden]"+"\nlastName : [hidden]");
        System.out.println("birthDay : [hidden]"+"\nlaserCode : [hidden]");
        System.out.println("write object");
        // The Vector goes out with Java serialization, so the receiving side must read a Java
        // object stream; closing the stream finishes the body before the status is read.
        ObjectOutputStream oos = new ObjectOutputStream(connection.getOutputStream());
        oos.writeObject(vchk);
        oos.flush();	
        oos.close();
        // A status other than 200 is only logged here; getInputStream below throws an IOException
        // for error statuses, which leaves result through its throws clause.
        if (connection.getResponseCode() != 200) System.out.println("Failed : HTTP error code " + connection.getResponseCode()+" "+connection.getErrorStream());            
        System.out.println("read");
        BufferedReader br = new BufferedReader(new InputStreamReader((connection.getInputStream())));
        System.out.println("--step 1");            
        String input;
        StringBuilder sb = new StringBuilder();
        System.out.println("--step 2");
        System.out.println("--step 3");
        if (br == null) System.out.println("BufferReader null");
        System.out.println("--step 4");
        while ((input = br.readLine()) != null) {
            System.out.println("**line : "+input);
            sb.append(input);
        }
        System.out.println("--step 5");
        vec = (Vector)vto;
        System.out.println("****vre size : "+vec.size());
        System.out.println(">>Disconnect");
        connection.disconnect(); 

        return vto;
    }
    
    /**
     * Reaches the non-public static URL.getURLStreamHandler by reflection; any failure, including
     * a refused setAccessible, is caught and yields null.
     */
    public static URLStreamHandler getURLStreamHandler(String protocol) {
        try {
            Method m = URL.class.getDeclaredMethod("getURLStreamHandler", String.class);
            m.setAccessible(true);
            System.out.println("return value");
            return (URLStreamHandler)m.invoke(null, protocol);
        } catch (Exception e) {
            System.out.println("return null");
            return null;
        }
    }           
    
}
