/*
 * Gives the disease-application records of one application and month an image name, reusing a name
 * that is already stored. A new name is a five-character sequence taken from the imageseq file
 * while it is locked. That name is used to build the image through AppImageMaker and is then
 * written to every matching diseaseapp record.
 */
package rte.bl.underwrite.medbase;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.application.AppImageMaker;

import utility.cfile.CFile;

public class SaveImageFile {

    public static void main(String[] args) throws Exception {

        String imgname = SaveImageFile.saveImage(args[0], args[1]);
    }

    public static String saveImage(String yymm, String applicationNo) throws Exception {

        Mrecord f = CFile.opens( "unwmkb", "diseaseapp" );
        boolean bf = f.equalGreat( applicationNo + yymm );
        // An existing imgname counts only when it is not blank and does not consist only of '0'.
        if ( bf && f.get("applicationNo").compareTo(applicationNo)==0 && f.get("yymm").compareTo(yymm)==0
                && f.get("imgname").trim().length()>0 && !M.itis( f.get("imgname"), '0' ) )
            return f.get("imgname");

        Mrecord fimageseq = CFile.opens( "unwmkb", "imageseq" );

        // The counter is read and advanced between lock and release. With no counter record, "1"
        // padded to five characters is used, and its increment is inserted as the next value.
        fimageseq.lock();
        String seq = "1";
        seq = M.setlen( seq, 5 );
        if ( fimageseq.first() ) {
            seq = fimageseq.get("nextsequence");
            fimageseq.set( "nextsequence", M.inc( seq ) );
            fimageseq.update();
        }
        else {
            fimageseq.set( "nextsequence", M.inc( seq ) );
            fimageseq.insert();
        }
        fimageseq.release();

        AppImageMaker.saveImage( "mkimg" + seq +"@cunderwrite", yymm, applicationNo );

        // The lookup is repeated because every record for the application and month gets the same
        // name.
        bf = f.equalGreat( applicationNo + yymm );
        while ( bf && f.get("applicationNo").compareTo(applicationNo)==0 && f.get("yymm").compareTo(yymm)==0 ) {
            f.set( "imgname", seq );
            f.update();
            bf = f.next();
        }

        return seq;
    }
}
