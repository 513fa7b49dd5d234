/*
 * Reads lines from /tmp/<date>.csv and uses each whole line as a policy key. It looks the key up
 * in the ord, ind and whl master files in that order and writes a status line for the first match
 * to /tmp/<date>.txt. Keys found in no master are left out, and every output line ends with CR LF.
 */
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;
import utility.support.DateInfo;

public class ReadStatusPolicy
{
	TempFile temp;

	public static void main(String[] args)
	{
		new ReadStatusPolicy(args[0]);
	}

	ReadStatusPolicy(String date)
	{
		readFile(date);
	}

	Vector	v	= new Vector();
	Vector 	vc2	= new Vector();
	Mrecord	ord;
	Mrecord	ind;
	Mrecord	whl;

	public void readFile(String date)
	{
		try
		{
			String ENTER = "";
			int	noof = 0;

			// Each line is kept exactly as read, so a line with separators or extra fields will
			// not match any master record.
			RandomAccessFile raf = new RandomAccessFile("/tmp/"+date+".csv", "r");
			String str = raf.readLine();

			while(str != null)
			{
				v.add(str);
				str = raf.readLine();
			}
			updateData(v, date);
		}catch(Exception e)
		{
			System.out.println("ERROR : "+e.getMessage());
			e.printStackTrace();
		}
	}

	String policyNo = "";
	String nameID = "";

	FileOutputStream fout = null;

	public void updateData(Vector v, String date)
	{
		try
		{
			System.out.println("========= updateData ========="+ date);
			ord	= Masic.opens("ordmast@mstpolicy");
			ind	= Masic.opens("indmast@mstpolicy");
			whl	= Masic.opens("whlmast@mstpolicy");

			fout = new FileOutputStream("/tmp/"+date+".txt");

			fout.write(M.utos("policyNo:policyStatus1:policyStatus2:policyStatusDate1:policyStatusDate2"));
			fout.write(13);
			fout.write(10);

			// This array order decides precedence: a policy held in several masters takes its
			// status from the earliest one.
			Mrecord[] masters = new Mrecord[]{ ord, ind, whl };
			System.out.println("size "+v.size());

			for(int i = 0; i < v.size(); i++)
			{
				String str = (String)v.elementAt(i);

				// write the status from the first master file that holds the policy
				for(int i2 = 0; i2 < masters.length; i2++)
				{
					if(masters[i2].equal(str))
					{
						// The fields follow the header written at 373, and both dates go through
						// DateInfo.formatDate mode 1.
						str = masters[i2].get("policyNo")+":"+masters[i2].get("policyStatus1")+":"+masters[i2].get("policyStatus2")+":"+DateInfo.formatDate(1 , masters[i2].get("policyStatusDate1"))+":"+DateInfo.formatDate(1 , masters[i2].get("policyStatusDate2"));

						fout.write(M.utos(str));
						fout.write(13);
						fout.write(10);
						break;
					}
				}
			}
		}catch(Exception e)
		{
			System.out.println("ERROR : "+e.getMessage());
			e.printStackTrace();
		}
	}
}
