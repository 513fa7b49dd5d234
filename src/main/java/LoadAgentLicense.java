/*
 * Loads fixed-size agent records from agent.txt into the agent file. A record is updated when its
 * first eight characters match an existing key and inserted otherwise.
 */
import java.io.FileInputStream;

import manit.Masic;
import manit.Mrecord;

public class LoadAgentLicense {
	public static void main(String[] arg) throws Exception {
		FileInputStream finput = new FileInputStream("agent.txt");
		Mrecord agent = Masic.opens("agent@cunderwrite");
		int n = agent.recordSize();
		byte[] buf = new byte[n];
		byte[] g = new byte[1];
		// Reading stops at the first short read; the one-byte read afterwards consumes the
		// separator after each record.
		while ( finput.read(buf) == buf.length ) {
			String id = new String(buf).substring(0,8);
			System.out.print(id+"\r");
			if ( agent.equal(id) ) {
				agent.putBytes(buf);
				agent.update();
			} else {	
				agent.putBytes(buf);
				agent.insert();
			}
			finput.read(g);
		}
	}
}
