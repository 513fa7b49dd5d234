/*
 * Walks every record of the indmast policy master and resets the characters of effectiveDate after
 * the sixth to "01" wherever they compare greater than "01", updating the record in place. For
 * example, a value ending in "15" keeps its first six characters and gets "01" appended. The final
 * line prints only the result of the last update.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class ReadMFDate{
	public static void main(String[] arg){
		new ReadMFDate();
	}
	ReadMFDate(){
		checkDate();
	}
	public void checkDate(){
		try{
			FileOutputStream f = new FileOutputStream("DATE.txt");
			Mrecord ord = Masic.opens("indmast@mstpolicy");
			int i=0;
			boolean b = false;
			for(boolean a = ord.first();a;a=ord.next()){
				if(M.cmps(ord.get("effectiveDate").substring(6),"01")>0){
					System.out.println("DATE : "+ord.get("effectiveDate"));
					String s = ord.get("effectiveDate").substring(0,6);
					ord.set("effectiveDate",s+"01");
					b = ord.update();
				}
				i++;
				System.out.println("count > > > > > "+i);
			}
			System.out.println("Update > > > "+b);
		}catch(Exception e){
			System.out.println("ERROR : "+e.getMessage());
		}
	}
}
