/*
 * Pairs a photo file path with a checked flag that starts false; filePath stays null until
 * setFilePath is called.
 */
package com.privalia.tara.data;

public class WhisperPhotoListData {
    private String filePath;
    private boolean checkedState;

    public WhisperPhotoListData() {
        this.checkedState = false;
    }
    public String getFilePath() {
        return filePath;
    }
    public boolean isCheckedState() {
        return checkedState;
    }
    
    public void setCheckedState(boolean checkedState) {
        this.checkedState = checkedState;
    }
    
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

}
