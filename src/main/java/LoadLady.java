/*
 * Loads rekpfile from a text file. Each line after the first is trimmed and its bytes are put
 * straight into the record buffer, so a line must already match the record's byte layout.
 */
import java.io.FileInputStream;

import manit.Masic;
import manit.Mrecord;

class LoadLady{
	public static void main(String[] args){
		try{
			FileInputStream fin = new FileInputStream(args[0]);
			Mrecord rec  = Masic.opens("rekpfile@cunderwrite");
			byte[] buf = new byte[fin.available()];
			fin.read(buf);
			String[] token = new String(buf).split("\n");
			System.out.println("d = "+token.length);
			// Starting at index 1 skips the first line of the file.
			for(int i = 1;i < token.length;i++){
				System.out.println(token[i].trim());
				rec.putBytes(token[i].trim().getBytes());
				rec.insert();
			}
		}catch(Exception e){}
	}
}
