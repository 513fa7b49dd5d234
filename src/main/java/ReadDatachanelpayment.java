/*
 * Writes each channel payment row with company code 066 that has a matching distributor employee
 * to channelpayment.txt. Each output line holds the employee ID, prefix, first name and last name,
 * separated by colons.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

public class ReadDatachanelpayment{
	public static void main(String[] args){
		new ReadDatachanelpayment();
	}

	ReadDatachanelpayment(){
		readData();
	}

	public void readData(){
		try{
			Mrecord channel		= manit.Masic.opens("channelpayment@cunderwrite");
			Mrecord composite		= manit.Masic.opens("distributorEmployee@cunderwrite");

			
			FileOutputStream out	= new FileOutputStream("channelpayment.txt");

			boolean b = channel.equalGreat("066");
			while(b){
				// The scan starts from key 066 and stops at the first row whose company code is no
				// longer 066.
				if(channel.get("compCode").compareTo("066") != 0) break;
				String key1 = channel.get("compCode");
				String key2 = channel.get("bkEmpID");
				System.out.println("DATA --- "+channel.get("compCode")+" "+channel.get("bkEmpID"));
				// The lookup key is the two fields joined; for example, code 066 and ID 12345 give
				// 06612345. Rows without a match are skipped.
				if (composite.equal(key1+key2)) {
					out.write(M.utos(
						channel.get("bkEmpID")  		+ ":" + 
						composite.get("preName")  		+ ":" + 
						composite.get("firstName") 		+ ":" + 
						composite.get("lastName")   		+ "\n"
					));
				}
				b = channel.next();
			}
		}
		catch(Exception ex) {
			System.out.println("ERROR : " + ex.getMessage());
		}
	}

}
