/*
 * Takes an approval month as its argument and first writes "policyNo:yyyymm" lines to
 * newcase<month>.txt. These are for the dmmaster policies, read from the great("9") position up to
 * the "92" prefix, that were approved in that month. For each of the four yearly receipt files and
 * then the general one, the list is reread. Premiums of receipts with status in "PBE" and
 * pay-period prefix at most 4 are totalled into a TempFile keyed on pay period and month. The file
 * size, start and end times, and every total are then printed.
 */
import java.io.FileInputStream;
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

class Project4613_2
{
    public static void main(String [] argv)
    {
        try
        {
            // argv[0] is compared with the first six characters of approveDate. If it is missing,
            // the exception is caught and only its message is printed.
            new Project4613_2(argv[0]);
        }
        catch (Exception e)
        {
            System.out.println("e - "+e.getMessage());
        }
    }
    Project4613_2(String renewYear)
        throws Exception
    {


        Mrecord master = Masic.opens("dmmaster@cunderwrite");

        // Here payPeriod is stored whole, in 4 characters, ahead of yyyymm in the key.
        TempFile tempFile = new TempFile(new String [] {"payPeriod","yyyymm","premium"},new int [] {4,6,9});

        tempFile.setNoOfKey(1);
        tempFile.setKey(0,new String [] {"payPeriod","yyyymm"});

        FileOutputStream out = new FileOutputStream("newcase"+renewYear+".txt");

        for (boolean flag = master.great("9");flag;flag = master.next())
        {
            if (master.get("policyNo").substring(0,2).compareTo("92") == 0)
                break;

            if (M.cmps(master.get("approveDate").substring(0,6),renewYear) != 0)
                continue;

            // The reader below takes fixed 16-byte chunks, so each line must be exactly 16 bytes.
            // For example: an 8-character policy number, the colon, 6 digits and '\n'.
            out.write((master.get("policyNo")+":"+master.get("approveDate").substring(0,6)).getBytes());
            out.write('\n');
        }


        String begTime = M.systime();

        // The final empty entry opens the general "orctrl@receipt" file.
        String [] year = new String [] {"2551","2552","2553","2554",""};

        for (int ptrYear = 0;ptrYear < year.length;ptrYear++)
        {
            Mrecord receiptMaster1 = Masic.opens("orctrl"+year[ptrYear]+"@receipt");

            receiptMaster1.start(1);

            // The list file is reopened for every receipt file, so each policy is searched in all
            // five.
            FileInputStream in = new FileInputStream("newcase"+renewYear+".txt");

            byte [] buffer = new byte [16];

            // Reading stops at end of file or at a final chunk shorter than 16 bytes.
            while (in.read(buffer) == buffer.length)
            {
                String [] args = new String(buffer).split(":");

                String policyNo = args[0];
                // trim drops the newline that ends each chunk.
                renewYear = args[1].trim();

                for (boolean flag = receiptMaster1.equalGreat(policyNo);flag;flag = receiptMaster1.next())
                {
                    if (receiptMaster1.get("policyNo").compareTo(policyNo) != 0)
                        break;

                    if ("PBE".indexOf(receiptMaster1.get("currentStatus")) < 0)
                        continue;

                    // Receipts whose first two pay-period characters parse to more than 4 are
                    // skipped.
                    if (M.ctoi(receiptMaster1.get("payPeriod").substring(0,2)) > 4)
                        continue;


                    if (!tempFile.equal(receiptMaster1.get("payPeriod")+renewYear))
                    {
                        tempFile.newRecord();

                        tempFile.set("payPeriod",receiptMaster1.get("payPeriod"));
                        tempFile.set("yyyymm",renewYear);
                        tempFile.set("premium",receiptMaster1.get("premium"));

                        tempFile.add();
                    }
                    else
                    {
                        tempFile.set("premium",M.addnum(tempFile.get("premium"),receiptMaster1.get("premium")));
                        tempFile.update();
                    }


                }

            }

        }

        // This prints the record count and the elapsed span, from begTime, taken before the
        // receipt scans, to the current time.
        System.out.println("Temp - "+tempFile.fileSize()+" "+begTime+" "+M.systime());

        String payPeriod = "";
        for (boolean flag = tempFile.first();flag;flag = tempFile.next())
        {
            System.out.println(tempFile.get("payPeriod")+" "+tempFile.get("premium"));

        }
    }
}
