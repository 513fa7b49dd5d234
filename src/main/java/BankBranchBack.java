/*
 * Sets the clearing flag of bank 025 branches from clearingbranch.csv; each line is converted with
 * M.stou and split on colons. Field 0, sized to 3, completes the key. A field 1 of exactly Yes
 * gives Y, and any other text gives N.
 */
import java.io.RandomAccessFile;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class BankBranchBack
{
	BankBranchBack()
	{
		System.out.println("Construture");
		loadTable();
	}
	public static void main(String args[])
	{
		System.out.println("Main");
		new BankBranchBack();
	}
	public void loadTable()
	{
		try
		{
			Mrecord bank = Masic.opens("bankbranch@adc");
			int line = 0;
			int line1 = 0;
			RandomAccessFile file = new RandomAccessFile("clearingbranch.csv","r");
			
			String tmp = file.readLine();
			while(tmp!=null)
			{
				
				String info[] = M.stou(tmp).split(":",20);
				System.out.println("Length : "+info.length);
				String ii = M.setlen(info[0],3);
				
				if (bank.equal("025"+ii))
				{
					System.out.println("info 0 >>> "+info[0]);
					System.out.println("info 1 >>> "+info[1]);
					if (info[1].compareTo("Yes")==0)
					{
						bank.set("clearing","Y");
					}
					else
					{
						bank.set("clearing","N");
					}
				}
				// update runs for every line, matched or not, and line1 counts only the calls that
				// return true.
				boolean r = bank.update();
				if (r) line1=line1+1;
				System.out.println("Insert Sucess : "+r);
				tmp = file.readLine();
			}
			System.out.println("Total : "+line1);
		}
		catch(Exception e) { System.out.println("err : "+e.getMessage()); }
	}
}
