/*
 * Rewrites chequenotok.txt so it keeps, one per line, the first field of lines whose first colon
 * field equals one of two fixed numbers.
 */
import java.io.FileInputStream;
import java.io.FileOutputStream;

class za{
	public static void main(String[] s){
		try {
			FileInputStream in = new FileInputStream("chequenotok.txt");
			byte[] b = new byte[in.available()];
			// The whole file is read into memory before being reopened for output, because opening
			// it for output empties it.
			in.read(b);
			FileOutputStream out = new FileOutputStream("chequenotok.txt");
			String[] bb = new String(b).split("\n");
			for(int i = 0; i < bb.length;i++) {
				String[] aa = bb[i].split(":");
				if(aa[0].compareTo("82007300") == 0 || aa[0].compareTo("80103331") == 0){
					out.write(aa[0].getBytes());
					out.write(10);
				}
			}
		}catch(Exception e) {
			System.out.println("e = "+e.getMessage());
		}
	}
}
