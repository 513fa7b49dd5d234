/*
 * Converts a colon-separated text file into fixed-width records. Each line of <name>.csv has its
 * fields padded to fixed widths and is written with M.utok to <name>_188.dat or <name>_288.dat,
 * depending on the length of its phone and address. A line too long for either file is only
 * printed.
 */
import java.io.RandomAccessFile;

import manit.M;

import utility.support.TextUtility;

class CreateFile
{
	public String setLength(String Text,int n)
	{
		return Text + M.clears(' ',(n-Text.length()));
	}
	public static void main(String args[])
	{
		CreateFile obj = new CreateFile(args[0]);
	}

	CreateFile(String args0)
	{
		String fileName = args0;
		try
		{
			System.out.println("fileName : " + fileName);
			byte buffer188[] = new byte[188];
			byte buffer288[] = new byte[288];
			RandomAccessFile random = new RandomAccessFile(fileName + ".csv","r");
			RandomAccessFile R188 = new RandomAccessFile(fileName + "_188.dat","rw");
			RandomAccessFile R288 = new RandomAccessFile(fileName + "_288.dat","rw");
			String data = random.readLine();
			String R = "";
			while(data != null)
			{
				String poNo = "";
				String fld[] = data.split(":");
				// The fixed widths are policy 8, plan 20 and each name 30, so every record starts
				// with 88 characters before phone and address.
				poNo = TextUtility.fillString(fld[0],8,false);
				String planCode = TextUtility.fillString(fld[1],20,false);
				String fName = TextUtility.fillString(fld[2],30,false);
				String lName = TextUtility.fillString(fld[3],30,false);
				// Phone is trimmed before the length test, and the address joins fields 5 and 6
				// with one space, so a line needs at least seven colon-separated fields.
				String phoneNo = fld[4].trim();
				String address = fld[5].trim() + " " + fld[6].trim();
				// short fields go to the 188-byte file, longer ones to the 288-byte file
				if(phoneNo.length() <= 40 && address.length() <= 40)
				{
					// 88 characters plus two 50-character fields give the 188-character record.
					phoneNo = TextUtility.fillString(phoneNo,50,false);
					address = TextUtility.fillString(address,50,false);
					R188.write(M.utok(poNo + planCode + fName + lName + phoneNo + address));
				}
				else
				if(phoneNo.length() <= 100 && address.length() <= 100)
				{
					// 88 characters plus two 100-character fields give 288 characters.
					phoneNo = TextUtility.fillString(phoneNo,100,false);
					address = TextUtility.fillString(address,100,false);
					R288.write(M.utok(poNo + planCode + fName + lName + phoneNo + address));
				}
				else
					System.out.println("policyNo : " + poNo);
				data = random.readLine();
			}
		}
		catch(Exception e)
		{
			System.out.println("Error : " + e.getMessage());
		}
	}
}
