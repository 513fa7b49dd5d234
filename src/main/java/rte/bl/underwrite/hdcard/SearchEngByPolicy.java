/*
 * Returns EngCard data for every hdcard_englishcard record of one policy number, each with its
 * hdcard_engprocess rows; progress lines are printed to standard output.
 */
package rte.bl.underwrite.hdcard;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.hdcard.EngCard;

public class SearchEngByPolicy extends Mrte{

    public boolean paramOK(Object param){
        return (param instanceof String);
    }

    public Object result(Object param) throws Exception{
        return search(param.toString());
    }

    public Vector search(String pol)throws Exception{
        System.out.println("search pol "+pol);
        Vector vResult = new Vector();
        Mrecord eng_file = CFile.opens("cunderwrite","hdcard_englishcard");
        Mrecord pro_file = CFile.opens("cunderwrite","hdcard_engprocess");

        eng_file.start(1);
        // Index 1 is positioned on the first exact policy match, and the loop ends at the first
        // record of another policy, so an unknown policy returns an empty vector.
        boolean found = eng_file.equal(pol);
        boolean foundPro;
        while(found && eng_file.get("policyNo").compareTo(pol)==0){
            Vector vPro = new Vector();
            // equalGreat lands on the first process row at or after the sequence number, and the
            // sequenceNo check keeps only this card's rows.
            foundPro = pro_file.equalGreat(eng_file.get("sequenceNo"));
            while(foundPro && pro_file.get("sequenceNo").compareTo(eng_file.get("sequenceNo"))==0){
                vPro.addElement(pro_file.copy());
                foundPro = pro_file.next();
            }
            EngCard card = new EngCard(eng_file.copy(),vPro);
            System.out.println("FOUND");
            vResult.addElement(card.getData());

            found = eng_file.next();
        }

        return vResult;
    }
}
