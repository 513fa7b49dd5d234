package rte.bl.underwrite.medinform;

import insure.MedicalCondition;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.underwrite.MedID;

/**
 * Builds the list of health forms a book needs from its coded messages, each entry a String array
 * of person id, form code and extra text.
 */
public class MdConvert {

    /*
     for test only
     args[0] - data directory
     args[1] - suffix used for file names.
     args[2] - book number.
     */
    public static void main(String[] args) {
        try {
            String dataPath = args[0];
            String suffix = args[1];
            String bookNo = args[2];
            MdConvert convert = new MdConvert(dataPath, suffix, bookNo);
            // Each printed entry is person id, form code and extra text, in that order.
            System.out.println("Customize = " + convert.customizeInform);
            for (int i = 0; i < convert.forNewInform.size(); i++) {
                String[] inform = (String[]) convert.forNewInform.get(i);
                System.out.println(inform[0] + " " + inform[1] + " " + inform[2]);
            }
        } catch (Exception e) {
            System.out.println("Exception -" + e.getMessage());
        }
    }
    public boolean customizeInform = false;
    public Vector forNewInform = new Vector();

    /**
     * if customizeInform is false, forNewInform contain the description of the
     * standard form inforamtion needed to be reported
     */
    public MdConvert(String dataPath, String suffix, String bookNo) throws Exception {
        //suffix may be "5555", which is not desired name
        String suffixT = suffix;
        if (suffix.compareTo("5555") == 0) {
            suffixT = "2555";
        }
        // Only the bookdetail and othertext handles are kept; informhealth is opened but not read
        // in this class.
        Mrecord recordDetail = CFile.opens("cunderwrite", "bookdetail" +  suffixT);
        CFile.opens("cunderwrite", "informhealth" +  suffixT);
        Mrecord recordText = CFile.opens("cunderwrite", "othertext" +  suffixT);
        //if the book has been processed, do nothing
        if (recordDetail.great(bookNo + "05")
                && recordDetail.get("bookNo").compareTo(bookNo) == 0
                && recordDetail.get("messageType").compareTo("05") == 0) {
            //nothing
        } else {
            // Coded messages are read in key order from the first record after bookNo + "02"; the
            // loop ends at the first record whose book or message type differs, so all type "02"
            // rows of one book must sit together in the key order.
            boolean go = recordDetail.great(bookNo + "02");
            while (go
                    && recordDetail.get("bookNo").compareTo(bookNo) == 0
                    && recordDetail.get("messageType").compareTo("02") == 0) {/*loop through each coded message*/

                String messageCode = recordDetail.get("messageCode");
                // A code starting with I0012 only sets customizeInform and skips the record, so
                // forNewInform keeps whatever was added before and after it.
                if (messageCode.startsWith("I0012")) {
                    //customize the inform
                    customizeInform = true;
                    go = recordDetail.next();
                    continue;
                }
                //get other text if any
                String otherText = "";
                // The matching free text is looked up by book, message type and sequence; when
                // none exists otherText stays empty and only the I0017 entry uses it.
                if(recordText.equal(bookNo
                        + recordDetail.get("messageType")
                        + recordDetail.get("sequence"))){
                    otherText = recordText.get("message");
                }
                //get the category code
                String category = messageCode.substring(0,5);
                //get primary insured id
                char primary = messageCode.length() > 5 ? messageCode.charAt(5) : ' ';
                String personID = (primary == 'I' || primary == 'Y') ? MedID.INSURED :
                    ( primary == 'P') ? MedID.PARENT :( primary == 'M') ? MedID.MOTHER : MedID.FATHER;
                //second insured ignored,
                //get the type no under the category and process accordingly
                if(category.compareTo("I0001") == 0) {
                    //complications
                }
                else if(category.compareTo("I0009") == 0) {
                    //Others, e.g., "Discontinued medicine"
                    //clear the prepared inform and stop
                    forNewInform.clear();
                    //Note: customizeInform is left unchanged.
                    return;
                }
                else if(category.compareTo("I0002") == 0) {
                    //General Info for forNewInform needed to be reported
                    forNewInform.add(new String[]{personID, "01", ""});
                }
                else if(category.compareTo("I0003") == 0) {
                    //Cardio vascular
                    forNewInform.add(new String[]{personID, "51", ""});
                }
                else if(category.compareTo("I0004") == 0) {
                    //Neuro - psyco
                    forNewInform.add(new String[]{personID, "48", ""});
                }
                else if(category.compareTo("I0005") == 0) {
                    //Digestive
                    forNewInform.add(new String[]{personID, "47", ""});
                }
                else if(category.compareTo("I0006") == 0) {
                    //Endocrine
                    forNewInform.add(new String[]{personID, "49", ""});
                }
                else if(category.compareTo("I0007") == 0) {
                    //resp. system
                    forNewInform.add(new String[]{personID, "06", ""});
                }else if(category.compareTo("I0007") == 0) {
                    //resp. system
                    forNewInform.add(new String[]{personID, "06", ""});
                }else if(category.compareTo("I0015") == 0) {
                    //resp. system
                    forNewInform.add(new String[]{personID, "06", ""});
                }
                else if(category.compareTo("I0008") == 0) {
                    //medication -- group codes
                    String[] groupDetail = MedicalCondition.getGroupDetail(dataPath, "G1");
                    // Each group detail code returned for "G1" becomes its own entry for the same
                    // person, so one I0008 message can add several entries.
                    for(int i = 0; i < groupDetail.length; i++) {
                        forNewInform.add(new String[]{personID, groupDetail[i], ""});
                    }
                }else if(category.compareTo("I0017") == 0) {

                    // Characters 6 and 7 of the code are read as a number, so an I0017 code
                    // shorter than eight characters throws here and aborts the whole constructor;
                    // 0, 1 and 2 map to H, S and N, and any other value maps to F.
                    int qCode = M.ctoi(messageCode.substring(6,8));
                    String category17 =
                        qCode == 0 ? "H" : qCode == 1 ? "S" : qCode == 2 ? "N" : "F";
                    forNewInform.add(new String[]{personID, "65",
                        category17 + otherText});
                }
                // Every branch that does not return must reach this advance, otherwise the loop
                // would re-read the same record forever.
                go = recordDetail.next();
            }

        }
    }
}
