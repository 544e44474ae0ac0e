<%@ taglib uri="/tags/convencional" prefix="fc" %><fc:inicial/>
