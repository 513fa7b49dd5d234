/*
 * Loads MIB.csv from the working directory into mibdisease, one colon-separated line at a time.
 * Field 1 is the code and field 2 the name.
 */
import java.io.RandomAccessFile;

import manit.Masic;
import manit.Mrecord;

class LoadMIB{
	public static void main(String[] args){
		try{
			Mrecord mr = Masic.opens("mibdisease@cunderwrite");
			RandomAccessFile raf = new RandomAccessFile("MIB.csv","r");
			String l = raf.readLine();
			while(l != null){
				String[] tk = l.split(":");
				System.out.println("diseaseCode="+tk[1]);
				// An existing code only has its name replaced; a new code is inserted with both
				// fields trimmed.
				if(mr.equal(tk[1].trim())){
					mr.set("mibName",tk[2].trim());
					mr.update();
				}else{
					mr.set("mibCode",tk[1].trim());
					mr.set("mibName",tk[2].trim());
					mr.insert();
				}
				l = raf.readLine();				
			}
		}catch(Exception e){
			System.out.println("Error - : "+e.getMessage());
		}
	}
}
