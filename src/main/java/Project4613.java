/*
 * Totals receipt premiums by pay period and payment month for dmmaster policies read from the
 * great("9") position until the first "92" prefix. Only policies approved in 2551–2554 are
 * counted. For each one, the year's orctrl file and then the general orctrl file are scanned.
 * Matching receipts are folded into a TempFile keyed on pay period followed by month. The
 * constructor does all the work: it builds the totals, then prints one line per pay period with
 * the month totals in the order the TempFile returns them.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

class Project4613
{
    public static void main(String [] argv)
    {
        new Project4613();
    }
    Project4613()
    {
        Mrecord master = Masic.opens("dmmaster@cunderwrite");

        // Field widths are yyyymm 6, payPeriod 2 and premium 9 characters.
        TempFile tempFile = new TempFile(new String [] {"yyyymm","payPeriod","premium"},new int [] {6,2,9});

        tempFile.setNoOfKey(1);
        // The one key is payPeriod then yyyymm, so each equal() lookup below builds its string in
        // that order.
        tempFile.setKey(0,new String [] {"payPeriod","yyyymm"});

        // These years are matched against the first four characters of approveDate; a policy
        // approved in any other year is skipped.
        String [] year = new String [] {"2551","2552","2553","2554"};


        for (boolean flag = master.great("9");flag;flag = master.next())
        {
            // The else branch ends the whole scan at the first policy number starting with "92".
            if (master.get("policyNo").substring(0,2).compareTo("92") != 0)
            {
                int yearIndex = 0;
                // A linear search; a yearIndex equal to year.length after the loop means there was
                // no match.
                for (yearIndex = 0;yearIndex < year.length;yearIndex++)
                {
                    if (M.cmps(master.get("approveDate").substring(0,4),year[yearIndex]) == 0)
                        break;
                }

                if (yearIndex < year.length)
                {
                    Mrecord receiptMaster1 = Masic.opens("orctrl"+year[yearIndex].trim()+"@receipt");

                    receiptMaster1.start(1);

                    // Receipts are walked from the first key not below the policy number,
                    // continuing while policyNo still matches and breaking at the first one that
                    // differs.
                    for (boolean flag1 = receiptMaster1.equalGreat(master.get("policyNo"));flag1;flag1 = receiptMaster1.next())
                    {
                        if (receiptMaster1.get("policyNo").compareTo(master.get("policyNo")) == 0)
                        {
                            // Only receipts whose currentStatus occurs in "PBE" are counted;
                            // others are passed over, but the walk continues.
                            if ("PBE".indexOf(receiptMaster1.get("currentStatus")) >= 0)
                            {
                                // The key is payPeriod from index 2 plus the first six characters
                                // of payDate. For example, payPeriod "0103" with payDate
                                // "25520115" looks up "03255201". A missing key adds a new record.
                                if (!tempFile.equal(receiptMaster1.get("payPeriod").substring(2)+receiptMaster1.get("payDate").substring(0,6)))
                                {
                                    tempFile.newRecord();

                                    tempFile.set("yyyymm",receiptMaster1.get("payDate").substring(0,6));
                                    tempFile.set("payPeriod",receiptMaster1.get("payPeriod").substring(2));
                                    tempFile.set("premium",receiptMaster1.get("premium"));

                                    tempFile.add();
                                }
                                else
                                {
                                    // For an existing key, the stored total is read, increased by
                                    // this receipt's premium with M.addnum, and written back with
                                    // update().
                                    tempFile.set("premium",M.addnum(tempFile.get("premium"),receiptMaster1.get("premium")));
                                    tempFile.update();
                                }
                            }

                            continue;
                        }

                        break;
                    }


                    receiptMaster1.close();

                    // The general receipt file is scanned with the same rules, adding to the same
                    // totals as the yearly file.
                    Mrecord receiptMaster2 = Masic.opens("orctrl@receipt");

                    receiptMaster2.start(1);

                    for (boolean flag1 = receiptMaster2.equalGreat(master.get("policyNo"));flag1;flag1 = receiptMaster2.next())
                    {
                        if (receiptMaster2.get("policyNo").compareTo(master.get("policyNo")) == 0)
                        {
                            if ("PBE".indexOf(receiptMaster2.get("currentStatus")) >= 0)
                            {
                                if (!tempFile.equal(receiptMaster2.get("payPeriod").substring(2)+receiptMaster2.get("payDate").substring(0,6)))
                                {
                                    tempFile.newRecord();

                                    tempFile.set("yyyymm",receiptMaster2.get("payDate").substring(0,6));
                                    tempFile.set("payPeriod",receiptMaster2.get("payPeriod").substring(2));
                                    tempFile.set("premium",receiptMaster2.get("premium"));

                                    tempFile.add();
                                }
                                else
                                {
                                    tempFile.set("premium",M.addnum(tempFile.get("premium"),receiptMaster2.get("premium")));
                                    tempFile.update();
                                }
                            }

                            continue;
                        }

                        break;
                    }
                    receiptMaster2.close();
                }

            }
            else
            {
                break;
            }
        }

        String payPeriod = "";
        // payPeriod holds the previous group. When it changes, a newline ends the line, and each
        // new line starts with its period. For example, records (03,255201,100), (03,255202,50),
        // (04,255201,70) read in turn print "03:100:50" and then "04:70".
        for (boolean flag = tempFile.first();flag;flag = tempFile.next())
        {
            if (payPeriod.trim().length() > 0 && payPeriod.compareTo(tempFile.get("payPeriod")) != 0)
            {
                System.out.println();
                payPeriod = "";
            }

            if (payPeriod.length() == 0)
                System.out.print(tempFile.get("payPeriod"));

            System.out.print(":"+tempFile.get("premium"));

            payPeriod = tempFile.get("payPeriod");

        }

        master.close();
    }
}
