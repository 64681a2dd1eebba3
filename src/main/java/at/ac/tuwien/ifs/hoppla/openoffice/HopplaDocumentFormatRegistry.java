/*
 * Builds jodconverter's default format registry and, when pdfA is set, rewrites each
 * store-property map of the PDF format so its FilterData selects PDF version 1, the office export
 * setting for PDF/A-1.
 */
package at.ac.tuwien.ifs.hoppla.openoffice;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.artofsolving.jodconverter.document.DefaultDocumentFormatRegistry;
import org.artofsolving.jodconverter.document.DocumentFamily;

/**
 * jodconverter's default formats; for long-term keeping, PDF targets can be
 * written as PDF/A-1.
 */
public class HopplaDocumentFormatRegistry extends DefaultDocumentFormatRegistry
{
    public HopplaDocumentFormatRegistry(boolean pdfA) {
        if (pdfA) {
            for (Map.Entry<DocumentFamily, Map<String, ?>> family : getFormatByExtension("pdf").getStorePropertiesByFamily().entrySet()) {
                // The entry's map is typed Map<String, ?> and cannot take a put, so a mutable copy
                // is filled and written back through the entry.
                Map<String, Object> properties = new HashMap<String, Object>(family.getValue());
                // This replaces any FilterData the default held.
                properties.put("FilterData", Collections.singletonMap("SelectPdfVersion", 1));
                family.setValue(properties);
            }
        }
    }
}
