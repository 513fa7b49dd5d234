/*
 * main builds an instance from its first argument, which the empty constructor ignores.
 */
package rte.bl.underwrite.directmarketing;

public class BackupSMS{

	public BackupSMS(String ch){
	}
	
	public void backupShortMSG(){
	}
	
	public void updateShortmsg(){
	}
	
	public static void main(String args[]){
		new BackupSMS(args[0]);
	}	
}
