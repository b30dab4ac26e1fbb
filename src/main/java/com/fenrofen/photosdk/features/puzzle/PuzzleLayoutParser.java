package com.fenrofen.photosdk.features.puzzle;

public final class PuzzleLayoutParser {
    private PuzzleLayoutParser() {
    }

    public static PuzzleLayout parse(PuzzleLayout.Info info) {
        PuzzleLayout layout = new PuzzleLayout(info.areas);
        layout.setPadding(info.padding);
        layout.setRadian(info.radian);
        return layout;
    }
}
