import java.io.FileInputStream;

import manit.Masic;
import manit.Mrecord;

class ReadPost{

	public static void main(String argv[]){

		try{
			Mrecord resPost = Masic.opens("postunderwrt@cunderwrite");

			FileInputStream postunw = new FileInputStream("postunw.txt");
			// Only the first 155-byte record is read, and nothing is inserted unless all 155 bytes
			// arrive in one read.
			byte buffer []	 =	new byte [155];
			if(postunw.read(buffer) == 155){
				String stringBuffer = new String(buffer);
				System.out.println(stringBuffer);
				System.out.println(stringBuffer.length());
				// Fills the record with spaces before setting fields, so any field not set stays
				// blank.
				resPost.set((char)32);
				resPost.set("employeeID",stringBuffer.substring(0,7));
				resPost.set("policyNo",stringBuffer.substring(7,15));
				resPost.set("receiveDate",stringBuffer.substring(15,23));
				resPost.set("jobNo",stringBuffer.substring(23,25));
				resPost.set("typeOfPolicy",stringBuffer.substring(25,26));
				resPost.set("letterNo",stringBuffer.substring(26,50));
				// Bytes 50 to 129 are not copied into any field.
				resPost.set("policyPeriod",stringBuffer.substring(130,136));
				resPost.set("sender",stringBuffer.substring(136,140));
				resPost.set("postStatus",stringBuffer.substring(140,142));
				// postStatusDate takes everything from offset 142 up to byte 155, which is 13
				// characters.
				resPost.set("postStatusDate",stringBuffer.substring(142));
				resPost.insert();
			}

		}catch(Exception e){
			System.out.println("Error - > "+e.getMessage());
		}

	}
}
