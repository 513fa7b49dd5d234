/*
 * Loads voice-call results from test.csv in the working directory, inserting one Dmvoicecall row
 * per line. The constructor, run from main, does all the work. It ends the JVM with exit code 0
 * after the last line, or prints the first exception's message and exits with 1, keeping rows
 * already inserted.
 */
package rte.bl.underwrite.directmarketing;

import java.io.RandomAccessFile;

import layout.bean.cunderwrite.DmvoicecallBean;

import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.screen.SCR;

public class UpdateStatusCall {
	UpdateStatusCall(){
		try{
			CunderwriteCenter cunCenter = new CunderwriteCenter();
			RandomAccessFile in = new RandomAccessFile("test.csv","r");
			String s = in.readLine();
			while ( s!=null ){
				// replace | to ; in string
				String[] str = s.replace('|',';').split(";", -1);
				String callDate = SCR.removeCharacter(str[1].trim(),'/');
				// The date, with its separators removed, is reordered from ddmmyyyy to yyyymmdd
				// using substrings.
				callDate = callDate.substring(4)+callDate.substring(2,4)+callDate.substring(0,2);
				DmvoicecallBean bean = DmvoicecallBean.newInstance();
				bean.setPersonID(str[0]);
				bean.setCallDate(callDate);
				bean.setMobilePhone(str[2].trim());
				bean.setStatus(str[3].trim());
				bean.setRemark(str[4].trim());
				
				cunCenter.insertDmvoicecall(UserInfo.getInstance(),bean);
				s = in.readLine();
			}
			System.exit(0);
		}catch (Exception e) {
				System.out.println("Error : "+e.getMessage());
				System.exit(1);
		}
	
	}

	public static void main(String [] args) {
		new UpdateStatusCall();
	}

}
