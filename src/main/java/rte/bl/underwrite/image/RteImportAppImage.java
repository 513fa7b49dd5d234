package rte.bl.underwrite.image;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteImportAppImage extends Mrte {
	public boolean paramOK(Object o) {
		return o instanceof Vector;
	}

	public Object result(Object o) throws Exception {
		Vector p = (Vector) o;
		String imageSuffix = p.get(0).toString();
		String applicationNo = p.get(1).toString();
		Mrecord appImage = CFile.opens("cunderwrite", "image" + imageSuffix);
		Vector removeList = new Vector();
		String sequence;
		String imageName;
		String attachFlag;
		String scanFlag;
		Object o1;

		// Every image already stored for the application starts on the remove list; names passed
		// in are taken off it below.
		for (boolean found = appImage.great(applicationNo); found
				&& appImage.get("applicationNo").compareTo(applicationNo) == 0; found = appImage
				.next())
			removeList.add(appImage.get("imageName").trim());

		for (int i = 2; i < p.size(); i++) {
			// The entry at index 2 gets sequence 1, padded to two characters, so order follows the
			// list position.
			sequence = M.setlen(M.itoc(i - 1), 2);

			/**
			 * each entry is either an image name (String) or a String[] of
			 * image name, attach flag and scan flag;
			 * for a plain image name, attachFlag and scanFlag are set to N
			 */
			o1 = p.get(i);
			String[] parameter = null;
			imageName = null;
			attachFlag = "N";
			scanFlag = "N";

			if (o1 instanceof String)
				imageName = o1.toString();
			else {
				parameter = ((String[]) o1);
				imageName = parameter[0];
				attachFlag = parameter[1];
				scanFlag = parameter[2];
			}

			// A listed name is kept, so it escapes the sequence 99 marking below.
			removeList.remove(imageName);

			if (appImage.equal(applicationNo + imageName)) {
				appImage.set("sequence", sequence);
				appImage.set("attachFlag", attachFlag);
				appImage.set("scanFlag", scanFlag);
				appImage.update();
			} else {
				// The record is blanked first so fields not set here do not carry values from the
				// last record read.
				appImage.set(' ');
				appImage.set("applicationNo", applicationNo);
				appImage.set("imageName", imageName);
				appImage.set("sequence", sequence);
				appImage.set("attachFlag", attachFlag);
				appImage.set("scanFlag", scanFlag);
				appImage.insert();
			}
		}

		for (int i = 0; i <removeList.size(); i++) {
			//*** images no longer in the given list are marked with sequence 99
			imageName = removeList.get(i).toString();

			if (appImage.equal(applicationNo + imageName)) {
				// Records are marked rather than deleted, so they remain readable under sequence
				// 99.
				appImage.set("sequence", "99");
				appImage.update();
			}
		}

		return Boolean.TRUE;
	}
}
