/*
 * Stateless static pair: getRecord hands the bean and the fixed layout name
 * premmissingrider@cunderwrite to BeanRecord.toRecord, and getPremmissingriderBean casts the
 * result of BeanRecord.toBean back.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PremmissingriderBean and a Record of premmissingrider@cunderwrite.
public class PremmissingriderRecord {
	public static Record getRecord(PremmissingriderBean bean) {
		return BeanRecord.toRecord(bean, "premmissingrider@cunderwrite");
	}

	public static PremmissingriderBean getPremmissingriderBean(Record record) {
		return (PremmissingriderBean) BeanRecord.toBean(record, PremmissingriderBean.class);
	}
}
