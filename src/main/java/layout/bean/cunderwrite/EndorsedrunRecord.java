/*
 * getRecord gives EndorsedrunBean to BeanRecord with the layout name "endorsedrun@cunderwrite",
 * and getEndorsedrunBean casts BeanRecord's result to EndorsedrunBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between EndorsedrunBean and a Record of endorsedrun@cunderwrite.
public class EndorsedrunRecord {
	public static Record getRecord(EndorsedrunBean bean) {
		return BeanRecord.toRecord(bean, "endorsedrun@cunderwrite");
	}

	public static EndorsedrunBean getEndorsedrunBean(Record record) {
		return (EndorsedrunBean) BeanRecord.toBean(record, EndorsedrunBean.class);
	}
}
