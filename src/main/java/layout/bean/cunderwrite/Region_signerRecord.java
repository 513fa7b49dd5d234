/*
 * Static adapters that delegate both directions to BeanRecord, always naming the
 * region_signer@cunderwrite layout.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Region_signerBean and a Record of region_signer@cunderwrite.
public class Region_signerRecord {
	public static Record getRecord(Region_signerBean bean) {
		return BeanRecord.toRecord(bean, "region_signer@cunderwrite");
	}

	/**
	 * The cast succeeds only when toBean returns an instance of the class it is given.
	 */
	public static Region_signerBean getRegion_signerBean(Record record) {
		return (Region_signerBean) BeanRecord.toBean(record, Region_signerBean.class);
	}
}
