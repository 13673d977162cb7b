package app.school.uid

class UidGenerator
