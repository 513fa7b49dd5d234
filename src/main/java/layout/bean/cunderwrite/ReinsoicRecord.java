/*
 * Static adapters that hand ReinsoicBean to BeanRecord under the reinsoic@cunderwrite layout name
 * and cast the returned bean back.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ReinsoicBean and a Record of reinsoic@cunderwrite.
public class ReinsoicRecord {
	public static Record getRecord(ReinsoicBean bean) {
		return BeanRecord.toRecord(bean, "reinsoic@cunderwrite");
	}

	public static ReinsoicBean getReinsoicBean(Record record) {
		return (ReinsoicBean) BeanRecord.toBean(record, ReinsoicBean.class);
	}
}
