/*
 * Dumps every employee row to employee.txt, one line per row, with twenty-one trimmed fields
 * joined by colons. The table is read from its first row and advanced until next reports no more
 * rows. Any exception ends the dump and prints its message.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

public class ReadEmployee{
	public static void main(String[] args){
		new ReadEmployee();
	}

	ReadEmployee(){
		readData();
	}

	public void readData(){
		try{
			FileOutputStream out	= new FileOutputStream("employee.txt");

			String type = "";

			Mrecord account		= manit.Masic.opens("employee@cunderwrite");

			boolean b = account.first();
			while(b){
				// Every field is trimmed before joining, and empty fields still keep their place
				// as adjacent colons, so each line has the same column count.
				out.write(M.utos(
					account.get("employeeNo").trim()  	+ ":" + 
					account.get("preName").trim()  		+ ":" + 
					account.get("firstName").trim() 		+ ":" + 
					account.get("lastName").trim()   	+ ":" + 
					account.get("sex").trim()        	+ ":" + 
					account.get("dateOfBirth").trim()    	+ ":" + 
					account.get("dateOfWork").trim()     	+ ":" + 
					account.get("section").trim() 		+ ":" + 
					account.get("position").trim()   	+ ":" + 
					account.get("level").trim()         	+ ":" + 
					account.get("sumInControl").trim()   	+ ":" + 
					account.get("extendedNo").trim()     	+ ":" + 
					account.get("telephoneNo").trim()    	+ ":" + 
					account.get("education").trim() 		+ ":" + 
					account.get("studyPlace").trim()   	+ ":" + 
					account.get("address1").trim()        	+ ":" + 
					account.get("address2").trim()   	+ ":" + 
					account.get("quota").trim()         	+ ":" + 
					account.get("reserve").trim()     	+ ":" + 
					account.get("class").trim()       	+ ":" + 
					account.get("unused").trim()
				));
				// Bytes 13 and 10 end each line with CR LF, unlike the plain newline that ends
				// each line of the channel payment dump.
				out.write(13);
				out.write(10); 
				b = account.next();
			}
		}
		catch(Exception ex) {
			System.out.println("ERROR : " + ex.getMessage());
		}
	}

}
