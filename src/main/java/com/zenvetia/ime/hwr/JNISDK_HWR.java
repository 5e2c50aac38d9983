/*
 * Binds a native library through static native methods that take ink stroke arrays, candidate
 * character arrays and type masks. A static block loads the library once, so no per-object state
 * lives in Java. Most int and byte constants are single-bit flags meant to be OR-ed into a type
 * mask, and several names share one value. A few are plain numeric codes. Arrays cross into native
 * code by reference, so callers allocate them and native code can write into them.
 */
package com.zenvetia.ime.hwr;

public class JNISDK_HWR 
{
   /**
    * Values 0, 1, 2, 4, 8 and 16 each use a distinct bit, so they can be combined with OR;
    * UNKNOWN_PHRASE sets no bit at all.
    */
   public static final byte 	UNKNOWN_PHRASE		= 0;
   public static final byte 	TAIWAN_PHRASE		= 1;
   public static final byte 	HONGKONG_PHRASE		= 2;
   public static final byte 	MAINLAND_PHRASE		= 4;
   public static final byte 	JAPAN_PHRASE		= 8;
   public static final byte 	KOREAN_PHRASE		= 16;
	
   /**
    * CHINESE_1_TYPE is 512 and CHINESE_2_TYPE is 1024; TC_SC_COMBINATION is the same 1024, so a
    * mask cannot tell those two names apart.
    */
   public static final int CHINESE_1_TYPE   = (1<<9);
   public static final int CHINESE_2_TYPE   = (1<<10);
   public static final int TC_SC_COMBINATION = CHINESE_2_TYPE;
   /**
    * HANGUL_TYPE, IN_KSC_TYPE, KSC_TYPE and HK_TYPE all equal 1<<11 = 2048, so a mask with that
    * bit set matches all four names.
    */
   public static final int HANGUL_TYPE      = (1<<11);
   /**
    * 0x1000 and 0x2000 are 1<<12 and 1<<13, the same bits as PINYIN_LOWER_TYPE and
    * PINYIN_UPPER_TYPE.
    */
   public static final int SIMPLIFIED_ONLY_TYPE = 0x1000;
   public static final int TRADITIONAL_ONLY_TYPE = 0x2000;
   public static final int IN_KSC_TYPE   = (1<<11);
   public static final int KSC_TYPE   = (1<<11);
   /**
    * (1<<11)-1 = 2047 sets only bits 0 to 10, and ALL_TYPE copies it; bit 11 and every flag above
    * it, such as HIRA_TYPE (16384) and KATA_TYPE (32768), fall outside this mask.
    */
   public static final int VALID_TYPE   = (1<<11)-1;
   public static final int HK_TYPE   = (1<<11);
      
   /**
    * These are consecutive codes from 0 to 3, not bits, so compare them for equality rather than
    * masking them.
    */
   public static final int AI_OK = 0;
   public static final int AI_OVERFLOW = 1; 
   public static final int UNABLE_DO_AI = 2; 
   public static final int AI_DISABLE = 3; 

   public static final int AI_DATA_SIZE = 65536;
   
   /**
    * 3 is LOWER_ALPHA_TYPE (1) OR UPPER_ALPHA_TYPE (2).
    */
   public static final int ALPHA_TYPE  = 3;
   public static final int EXTEND_PUNCT_TYPE = (1<<4);
   public static final int GENERAL_SYMBOL_TYPE = (1<<5); // 32
   public static final int EXTEND_SYMBOL_TYPE = (1<<6);
   /**
    * 8 | 16 | 32 | 64 = 120; the 8 is the same bit as GENERAL_PUNCT_TYPE.
    */
   public static final int SYMBOL_TYPE = (1<<3) | EXTEND_PUNCT_TYPE | GENERAL_SYMBOL_TYPE | EXTEND_SYMBOL_TYPE;
   public static final int ALL_TYPE     = VALID_TYPE;
   public static final int UPPER_ALPHA_TYPE    = (1<<1);
   public static final int LOWER_ALPHA_TYPE    = 1;
   /**
    * FULL_TYPE is 0, so OR-ing it changes nothing; HALF_TYPE sets bit 0, which is also the bit of
    * LOWER_ALPHA_TYPE.
    */
   public static final int FULL_TYPE    = 0;
   public static final int HALF_TYPE    = (1<<0);
   public static final int RADICAL_TYPE = (1<<8);

 	public static final int  GESTURE_TYPE    = (1<<7);  //128
 	
 	public static final int  PINYIN_UPPER_TYPE = (1<<13);  //8192
 	public static final int  PINYIN_LOWER_TYPE = (1<<12);  //4096
 	 
   public static final int NUMERIC_TYPE = (1<<2);
   /**
    * NUMA_TYPE equals NUMERIC_TYPE; both are 4.
    */
   public static final int NUMA_TYPE = (1<<2);
   public static final int GENERAL_PUNCT_TYPE = (1<<3);  
   /**
    * These are plain identifiers, not bit flags, so OR-ing one into a type mask sets unrelated
    * bits; for example, 932 sets bits 2, 5, 7, 8 and 9.
    */
   public static final int JPN_SHIFT_JIS = 932;
   public static final int HANGEUL_JOHAB = 1361; 
   public static final int HANGEUL_TongHabHyung = 949; 
   public static final int TRADITIONAL_CHINESE = 950;   
   public static final int SIMPLIFIED_CHINESE = 936;    
   
   public static final int HIRA_TYPE    = (1<<14);
   public static final int KATA_TYPE    = (1<<15);


   static {
		// Runs once when the class is initialized, before any native method can be used; if the
		// library cannot be loaded, UnsatisfiedLinkError is thrown and the class stays unusable.
		System.loadLibrary("pphwrsdk");
	};

   /**
    * Database names and the data path go in as byte arrays, so callers convert strings to bytes
    * themselves; the call takes three name and flag pairs.
    */
   public static native int HWRConnect(byte dbName1[], boolean mode, byte dbName2[], boolean mode2, byte dbName3[], boolean mode3, byte AI_DataPath[]);
   public static native void HWRDisconnect();
   public static native int HWRSetBox(int box, int xResolution, int yResolution, int max);
   public static native void HWRSetResolution(int xResolution, int yResolution);
   public static native int HWRSetType(int hwrType);
   /**
    * The count is a short, so no value above 32767 can be passed.
    */
   public static native int HWRSetCandidateNum(short num);
   /**
    * Ink is a short array, so every value in it must fit in -32768 to 32767.
    */
   public static native int HWRProcessStrokes(short ink[]);
   public static native int HWRProcessStrokes_for_Alpha(short ink[], char result[], byte spaceInfo[]);
   /**
    * The caller allocates candidate and candidateInfo; because they are passed by reference,
    * native code can fill them in place.
    */
   public static native int HWRRecognize(short ink0[], char candidate[], byte candidateInfo[]);
   public static native int HWRFinalProcess(char candidate[],short resultInkIdx[],byte  resultType[]);
   public static native int HWRFinalProcess_for_Alpha(char candidate[]);
   
   public static native short HWRRecognize_Multi(short ink0[], char candidate[], byte candidateInfo[]);
   
   public static native short HWRGetPrefixString(char[] xPrefix, char[] xCandidate, short numCandidate);
   public static native short HWRGetCorrectPrefixString( char[] xPrefix, char[] xCandidate, short xMaxCount, short xDistance );

   public static native short HWRBuildAIRecord(char cID, int xDistance, short xRecord[]);
   public static native short HWRBuildAIRecord_Multi(short xRecord_0[], int xDistance, short xRecord[]);
   public static native short HWRDo_AI_Regress();
   public static native short HWRDo_AI_Regress_Multi();
   public static native short HWRDoUserDictRegress();
   public static native short HWRBuildDictRecord(short xRecord[]);
   public static native short HWREnhanceRecordEx(char id, short numSamples, short xRecord[]);
   public static native short HWREnhanceRecordEx_Multi(short xRecord_0[], short numSamples, short xRecord[]);
   public static native short HWRReduceRecordEx(char id, short numSamples, short xRecord[]);
   public static native short HWRReduceRecordEx_Multi(short xRecord_0[], short numSamples, short xRecord[]);
   public static native short HWRRemoveAIRecord(char id);
   public static native short HWRRemoveAllAIRecord();
   public static native short HWRSetShapeMode(int mode);


   //////////////Beautify ink ////////////////////
   public static native short PPHWRBeautifyInkR(int hwrType, boolean isFirstWord, boolean isLastWord, short left, short top, short right, short bottom, short spacing, short ink[], char candidate[], short result[]);
   //////////////////////////////////////////////////
   //////////////Text utility API//////////////////////
   public static native short PPHWRCheckBoundary( int hwrType, short width, short height, short ink[],char candidate[], short lineBoundary[], short result[]);

   ////////////mix language API/////////////////////////
   public static native short PPHWROverlapWrite(short ink[], char candidate[], short retTextSize, byte  candidateInfo[]);
   
   public static native short PPHWRProcessOverlap(short ink[], short candiSize, char candidate[], short shape, byte CandiInfo[]);
   public static native short PPHWRFinalProcessOverlap();
   public static native short PPHWROverlapWriteSegmentInk(short ink[], short gestureBox_t, short gestureBox_b, char oldCand[], char gestureCand[], byte candInfo[]);
   //////////////////////////////////////////////////
   

   
   ///////////////document analysis API /////////////////
   public static native short PPHWRDocAnalysis(short ink[],short numInkUnit,short result[]);
   /**
    * Takes a short array like the one given to PPHWRDocAnalysis and returns nothing.
    */
   public static native void PPHWRFreeAnalysisResult(short[] aResult);
   ////////////////////////////////////////////////////
   
   public static native short PPHWRReOrderInkIndex(int type,short ink[],char candidate[],int numCands);
   public static native short PPHWRReOrderInk(int type,short ink[],short order[],char candidate[],int numCands);
   public static native short PPHWRRemoveFlyPoint(short ink[]);
   /**
    * UTF-16 units travel as short, so any unit above 0x7FFF is negative on the Java side, while a
    * Java char would hold it unsigned.
    */
   public static native short PPHWRConvertUTF16_2_UTF32(short utf16[], int utf32[], int textSize);
   public static native short PPHWRConvertUTF32_2_UTF16(int utf32[], short utf16[], int textSize);
   /**
    * Unlike its neighbours, this returns int rather than short.
    */
   public static native int PPHWRUTF32_2_Surrogate(int xText32[], short xSurrogate[], int xSize); 
   public static native short PPHWRProcessPageBR(int hwrType, short paraInk[],int pInkEndPos[], short boxID[], char paraContent[], int numChar, short bKeepLineInfo,  byte candInfo[]);
   public static native short PPHWRGridAlignment(int type,short numRow, short numColumn, short ink[], char charResult[], short boxes[]);
   public static native short PPHWRSplitChar(int type,short ink[], char text[], int boxNo, short numSplits);
   
}
