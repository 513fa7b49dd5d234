/*
 * Loads agent records into dmsalename_old from the semicolon-separated file TSRDataOld.txt in the
 * working directory, inserting one record per line in file order.
 */
package rte.bl.underwrite.directmarketing;

import java.io.RandomAccessFile;

import manit.Masic;
import manit.Mrecord;

public class LoadFileDMSO {

	public static void main(String[] args) {
    	try{
    		new LoadFileDMSO();	
    	}catch(Exception e){
    		System.out.println("Error :" + e.getMessage());
    	}

	}
	/**
	 * An exception stops the load at the failing line, propagates to main and is printed there as
	 * a message.
	 */
	LoadFileDMSO()throws Exception{
		Mrecord so =	Masic.opens("dmsalename_old@cunderwrite");

		RandomAccessFile f = new RandomAccessFile("TSRDataOld.txt","r");
		String s = f.readLine();
		String[] str;
		while(s != null)
		{
			// Each line needs 12 fields. split drops trailing empty fields, so a line whose last
			// fields are blank yields fewer elements and throws ArrayIndexOutOfBoundsException.
			str = s.split(";");
			so.set("agent",str[0].trim());
			so.set("preName",str[1].trim());
			so.set("firstName",str[2].trim());
			so.set("lastName",str[3].trim());
			so.set("licenseNo",str[4].trim());
			so.set("lcEffectiveDate",str[5].trim());
			so.set("lcExpiryDate",str[6].trim());
			so.set("remark",str[7].trim());
			so.set("channelCode",str[8].trim());
			so.set("status",str[9].trim());
			so.set("statusDate",str[10].trim()); 
			so.set("idNo",str[11].trim());
			
			so.insert();
			
			s=f.readLine();
		}
		
		
	}

}
