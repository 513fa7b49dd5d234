/*
 * Reads colon-separated lines from cutbf.out and, for each line whose third field, less its last
 * character, differs from a fixed value, writes that amount into the firstName field of the
 * matching order record.
 */
import java.io.FileInputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

class CheckBF {

	public static void main(String arg[]) {
		
		try {
			Mrecord ord = Masic.opens(""); 
		
			FileInputStream fin = new FileInputStream("cutbf.out");
			byte inBuff[] = new byte[fin.available()];
			fin.read(inBuff);
			String inPol[] = (new String(inBuff)).split("\n");
			int count = 0;
			for (int i=0; i < inPol.length; i++) {
				String bf[] = inPol[i].split(":");
				if ( bf.length > 2 ) {
					int end = bf[2].trim().length()-1;
					String Amt = bf[2].substring(0,end).trim();
					if (Amt.compareTo(M.stou("")) != 0) {
						System.out.println(""+bf[0].substring(2,10)+" : "+Amt+" "+Amt.length());
						// The key is characters 2 to 9 of the first field followed by its first
						// character; for ABCDEFGHIJ that gives CDEFGHIJA.
						if (ord.equal("" + bf[0].substring(2,10)+bf[0].substring(0,1))) {
							System.out.println("data :"+ord.get("policyNo")+" "+ord.get("firstName")+" "+ord.get("lastName"));
							ord.set("firstName",Amt.trim());
							ord.update();
						}
					}
				}
			}
			System.out.println("count - "+count);
		}
		catch(Exception error) {
			System.out.println("Error = "+error.getMessage());
		}
	}
}
