/*
 * Updates phone numbers in yearly dmlistname files from a delimited file. The constructor reads
 * "<fileName>.csv", skips its first line, splits each later line on '|' or '!', and builds a key
 * from the first two fields, each filled to 30 characters. It tries the year files starting at
 * 2555, stepping down until the comparison with 2550 fails. On the first match it sets up to three
 * phone numbers from fields three to five and updates that record. Lines matched nowhere are
 * copied to "<fileName>_notUpdate.csv", and the number of updated records is printed at the end.
 */
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class UpdatePhone {
    
    UpdatePhone(String fileName){
        int count = 0;
        try{
            System.out.println("fileName : "+fileName);
            RandomAccessFile ra = new RandomAccessFile(fileName+".csv","r");
            FileOutputStream out = new FileOutputStream(fileName+"_notUpdate.csv");
            String idno = "";
            String line = "";
            ra.readLine();
            line = ra.readLine();
            while(line!=null){
                boolean addstatus = false;
                // Replacing '|' with '!' first lets one split handle both separators.
                String[] arrname = line.replace('|','!').split("!");
                // Lines with fewer than two fields are neither updated nor written to the
                // not-updated file.
                if(arrname.length >=2){
                    idno = TextUtility.fillString(arrname[0],30,false)+TextUtility.fillString(arrname[1],30,false);
                    String year = "2555";
                    /* Check it name in this table */
                    while(M.cmps(year,"2550")>=0){
                        // A year file is opened for every year tried on every line.
                        Mrecord customer = CFile.opens("dmlistname"+year+"@rptcunw");
                        if(customer.equal(idno)){
                            if(arrname.length>=3){
                                // The length test uses the trimmed value, but the cut keeps the
                                // first 20 raw characters; phoneNumber1 is stored untrimmed, while
                                // the other two are trimmed.
                                if(arrname[2].trim().length()>20)
                                    arrname[2] = arrname[2].substring(0,20);
                                customer.set("phoneNumber1",arrname[2]);
                            }
                            if(arrname.length>=4){
                                if(arrname[3].trim().length()>20)
                                    arrname[3] = arrname[3].substring(0,20);
                                customer.set("phoneNumber2",arrname[3].trim());
                            }
                            if(arrname.length>=5){
                                if(arrname[4].trim().length()>20)
                                    arrname[4] = arrname[4].substring(0,20);
                                customer.set("phoneNumber3",arrname[4].trim());
                            }
                            customer.update();
                            addstatus = true;
                            break;
                        }else{
                            // A miss moves the search to the previous year's file.
                            year = M.subnum(year,"0001");
                        }
                    }
                    if(addstatus){
                        count++;
                    }else{
                        out.write(M.utos(line+"\n"));
                    }
                }            
                line = ra.readLine();
            }
        }catch(Exception ex){
            // Any exception, including a read or write error, ends the whole run; records updated
            // before it stay updated.
            System.out.println("Error : "+ex.getMessage());
        }
        System.out.println("count "+count);
    }
    
    public static void main(String args[]){
        new UpdatePhone(args[0]);
    }
}
