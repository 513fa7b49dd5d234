/*
 * Checks an ID card against a remote status service. result takes a Vector holding the card
 * number, first name, last name, birth date and laser code, posts them as a URL-encoded form, and
 * returns the non-blank lines of the reply as a Vector. The service address comes from the
 * checkcard.url system property, with a localhost page as the default. main runs one check from
 * five command-line arguments and prints the lines between start and end times.
 */
package rte.bl.underwrite.general;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import rte.Mrte;

import utility.support.DateInfo;

public class CallCheckCardService extends Mrte {

	public CallCheckCardService() { }
	
	public boolean paramOK(Object param) {
		return param instanceof Vector ;
	}

	public Object result(Object param) throws Exception {
		System.out.println("---- class CallCheckCardService ----");
		Vector vre = new Vector();
		
		Vector vchk = (Vector) param;

		// The five values must be in this order and must be Strings; a shorter Vector fails with
		// ArrayIndexOutOfBoundsException.
		String pid = (String) vchk.get(0);
		String firstName = (String) vchk.get(1);
		String lastName = (String) vchk.get(2);
		String birthDay = (String) vchk.get(3);
		String laserCode = (String) vchk.get(4);
		
	
		System.out.println("pid : [hidden]" + "\nfirstName : [hidden]"
				+ "\nlastName : [hidden]");
		System.out.println("birthDay : [hidden]" + "\nlaserCode : [hidden]");
		// Each value is URL-encoded as UTF-8 after String.valueOf, so a null element is sent as
		// the text "null".
		String urlParam = "pid=" + URLEncoder.encode(String.valueOf(pid), "UTF-8")
						+ "&firstName=" + URLEncoder.encode(String.valueOf(firstName), "UTF-8")
						+ "&lastName=" + URLEncoder.encode(String.valueOf(lastName), "UTF-8")
						+ "&birthDay=" + URLEncoder.encode(String.valueOf(birthDay), "UTF-8")
						+ "&laserCode=" + URLEncoder.encode(String.valueOf(laserCode), "UTF-8");

		byte[] postData = urlParam.getBytes(StandardCharsets.UTF_8);
		// Content-Length uses the byte count of the UTF-8 form, not the character count, so
		// multi-byte characters are measured correctly.
		int length = postData.length;

		URL url = new URL(System.getProperty("checkcard.url", "http://localhost:8080/CheckCardStatus/search_status.jsp"));
		System.out.println(">>Connect URL<<");

		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		System.out.println("connect");
		conn.setDoOutput(true);
		// Redirects are not followed, so a redirect reply shows up as a non-200 code.
		conn.setInstanceFollowRedirects(false); 
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		conn.setRequestProperty("charset", "utf-8");
		conn.setRequestProperty("Content-Length", Integer.toString(length));
		conn.setUseCaches(false);

		System.out.println(">>Call Web Service : " + url.toString());

		conn.connect();

		// try-with-resources closes the output stream, which finishes the request body before the
		// response is read.
		try(DataOutputStream wr = new DataOutputStream(conn.getOutputStream())) { 
				wr.write(postData);
			}
			
		// A non-200 code is only logged. For codes of 400 and above, getInputStream below throws
		// an IOException, which propagates out of result.
		if (conn.getResponseCode() != 200) {
			System.out.println("Failed : HTTP error code " + conn.getResponseCode() + " " + conn.getErrorStream());
		}
		
		System.out.println("---->> read");
		BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream()), "UTF-8"));
				
		System.out.println("step builder");		
		StringBuilder sb = new StringBuilder();
		
		System.out.println("step line");
		String line ;
		
		System.out.println("step in");
		if(br == null) { 
			System.out.println("BufferReader null"); 
		}
		System.out.println("step readLine");
		// Blank or whitespace-only lines are dropped, and kept lines are stored as read, without
		// trimming.
		while ((line = br.readLine()) != null) {
			System.out.println("**line : " + line);
			if(line.trim().length() != 0){
				sb.append(line);			
				vre.add(line);
			}
		} 
		
		
		System.out.println("---- step end ----");
		System.out.println("****vre size : " + vre.size());
		System.out.println(">>Disconnect");
		conn.disconnect();	
		return vre;
	}

	/**
	 * Requires five arguments in the same order as result's Vector; errors are printed as a single
	 * message rather than a stack trace.
	 */
	public static void main(String[] args) {
		try {
			System.out.println(">>>>start date "+ DateInfo.sysDate()+", time "+DateInfo.sysTime(6));
			CallCheckCardService c = new CallCheckCardService();
			
			boolean chk = false;
			Vector vchk;
			vchk = new Vector();
			vchk.add(args[0]);
			vchk.add(args[1]);
			vchk.add(args[2]);
			vchk.add(args[3]);
			vchk.add(args[4]);
			
			Object param ;
			param = new Object[]{chk,vchk};

			Vector vre = (Vector) c.result(param);
			System.out.println("vchk size : "+vre.size());
			
			if(vre.size() == 0) {
				System.out.println("Not Found!!");
			}else {
				for(int i=0; i<vre.size(); i++){ 
					System.out.println("i "+ i + " value : " + (String)vre.get(i));
				}
			}
			System.out.println(">>>>end date "+ DateInfo.sysDate()+", time "+DateInfo.sysTime(6));
		} catch (Exception e) {
			System.out.println("Error : " + e.getMessage());
		}
	}
}
