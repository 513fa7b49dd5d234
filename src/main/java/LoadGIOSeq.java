/*
 * Reads the file named by the first argument in one read sized by available() and prints it line
 * by line, split on "\n".
 */
import java.io.FileInputStream;

class LoadGIOSeq{
	public static void main(String[] arg) {
		try{
		 	FileInputStream fin = new FileInputStream(arg[0]);
		 	byte[] b = new byte[fin.available()];
		 	fin.read(b);
		 	String[] s = new String(b).split("\n");
		 	for(int i = 0;i < s.length;i++){
		 		System.out.println(s[i]);
		 	}
		}catch(Exception e){System.out.println("e - "+e.getMessage());}
	}
}
